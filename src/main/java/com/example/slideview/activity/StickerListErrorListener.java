package com.example.slideview.activity;

import android.util.Log;

class StickerListErrorListener implements c.a.a.q.a_2 {
    final ShowallActivity activity;

    StickerListErrorListener(ShowallActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are only logged, so the list keeps whatever it held before.
     */
    @Override
    public void a(c.a.a.v error) {
        Log.e(this.activity.Tag, "Error: " + error.getMessage());
    }
}
