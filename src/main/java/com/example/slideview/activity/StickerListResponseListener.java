package com.example.slideview.activity;

import android.util.Log;

import com.android.volley.Response;
import com.example.slideview.model.SmsItem;

import org.json.JSONArray;

class StickerListResponseListener implements Response.Listener<JSONArray> {
    final ShowallActivity activity;

    StickerListResponseListener(ShowallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        Log.d(this.activity.tag, response.toString());
        this.activity.items.clear();
        // The response itself is only logged. Items are built as imageUrl + i + "." + extension
        // for i = 1..imageCount, e.g. count 3 gives names ending 1, 2 and 3. A count below 1
        // leaves the list empty.
        int i = 1;
        while (true) {
            if (i > this.activity.imageCount) {
                this.activity.adapter.notifyDataSetChanged();
                return;
            }
            try {
                String thumnail = this.activity.imageUrl + i + "." + this.activity.extension;
                SmsItem item = new SmsItem();
                item.setUrl(thumnail);
                this.activity.items.add(item);
            } catch (Exception e) {
                Log.e(this.activity.tag, "Json parsing error: " + e.getMessage());
            }
            i++;
        }
    }
}
