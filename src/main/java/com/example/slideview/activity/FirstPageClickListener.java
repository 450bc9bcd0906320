package com.example.slideview.activity;

import android.view.View;

/**
 * Every click passes 0 to recyclerView.i, whichever view was clicked.
 */
class FirstPageClickListener implements View.OnClickListener {
    final Mainstickeractivity activity;

    FirstPageClickListener(Mainstickeractivity mainstickeractivity) {
        activity = mainstickeractivity;
    }

    @Override
    public void onClick(View v) {
        activity.recyclerView.i(0);
    }

}
