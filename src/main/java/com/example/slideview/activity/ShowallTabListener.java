package com.example.slideview.activity;

import android.view.View;

class ShowallTabListener implements View.OnClickListener {
    final ShowallActivity owner;
    ShowallTabListener(ShowallActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Every click calls i on the recycler view with 0.
        owner.recyclerView.i(0);
    }
}
