/*
 * Volley error callback for Mainstickeractivity that only logs the error message under the owner's
 * TAG; nothing is shown to the user.
 */
package com.example.slideview.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainstickerErrorListener implements Response.ErrorListener {
    final Mainstickeractivity owner;
    MainstickerErrorListener(Mainstickeractivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(owner.TAG, "Error: " + error.getMessage());
    }
}
