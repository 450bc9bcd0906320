/*
 * A serializable holder for one list entry's title and URL. Both fields start null, and the
 * setters accept any value, including null.
 */
package com.example.slideview.model;

import java.io.Serializable;

public class SmsItem implements Serializable {

    private String title, url;

    public void setTitle(String string) {
        this.title = string;
    }

    public void setUrl(String string) {
        this.url = string;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

}
