package com.example.slideview.activity;

import android.util.Log;

import com.example.slideview.model.SmsItem;

import org.json.JSONArray;

class StickerListResponseListener implements c.a.a.q.b_2<JSONArray> {
    final ShowallActivity activity;

    StickerListResponseListener(ShowallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONArray response) {
        Log.d(this.activity.Tag, response.toString());
        this.activity.items.clear();
        // The response itself is only logged. Items are built as imageurl + i + "." + extention
        // for i = 1..imagecount, e.g. count 3 gives names ending 1, 2 and 3. A count below 1
        // leaves the list empty.
        int i = 1;
        while (true) {
            if (i > this.activity.imagecount) {
                this.activity.adapter.c();
                return;
            }
            try {
                String thumnail = this.activity.imageurl + i + "." + this.activity.extention;
                SmsItem item = new SmsItem();
                item.setUrl(thumnail);
                this.activity.items.add(item);
            } catch (Exception e) {
                Log.e(this.activity.Tag, "Json parsing error: " + e.getMessage());
            }
            i++;
        }
    }
}
