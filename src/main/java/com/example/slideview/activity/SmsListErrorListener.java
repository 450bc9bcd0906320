/*
 * Logs a failed request for the SMS list under the activity's tag. The list and adapter are not
 * touched, so the items stay as they were.
 */
package com.example.slideview.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SmsListErrorListener implements Response.ErrorListener {
    final Mainsmsactivity activity;

    SmsListErrorListener(Mainsmsactivity mainsmsactivity) {
        activity = mainsmsactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(activity.tag, "Error: " + error.getMessage());
    }

}
