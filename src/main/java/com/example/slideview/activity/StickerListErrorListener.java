/*
 * Logs a failed Volley request for ShowallActivity under the activity's tag, with the error's
 * message; it changes nothing else.
 */
package com.example.slideview.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StickerListErrorListener implements Response.ErrorListener {
    final ShowallActivity activity;

    StickerListErrorListener(ShowallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(this.activity.tag, "Error: " + error.getMessage());
    }
}
