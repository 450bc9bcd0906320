package com.example.slideview.activity;

import android.view.View;

/**
 * Every click scrolls recyclerView1 to position 0, whichever view was clicked.
 */
class FirstPageClickListener implements View.OnClickListener {
    final Mainstickeractivity activity;

    FirstPageClickListener(Mainstickeractivity mainstickeractivity) {
        activity = mainstickeractivity;
    }

    @Override
    public void onClick(View v) {
        activity.recyclerView1.scrollToPosition(0);
    }

}
