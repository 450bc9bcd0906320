package com.example.slideview.activity;

import android.util.Log;

class SmsListErrorListener implements c.a.a.q.a_2 {
    final Mainsmsactivity activity;

    SmsListErrorListener(Mainsmsactivity mainsmsactivity) {
        activity = mainsmsactivity;
    }

    @Override
    public void a(c.a.a.v error) {
        // Failures are only logged; the list keeps what it last held.
        Log.e(activity.tag, "Error: " + error.getMessage());
    }

}
