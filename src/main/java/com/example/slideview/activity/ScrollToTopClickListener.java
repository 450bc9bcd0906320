/*
 * Jumps the activity's list back to its first item when the attached view is tapped, without a
 * scroll animation.
 */
package com.example.slideview.activity;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
    final Mainsmsactivity activity;

    ScrollToTopClickListener(Mainsmsactivity mainsmsactivity) {
        activity = mainsmsactivity;
    }


    @Override
    public void onClick(View v) {
        activity.recyclerView.scrollToPosition(0);
    }
}
