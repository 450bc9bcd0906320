package com.example.slideview.activity;

import android.view.View;

class ShowallTabListener implements View.OnClickListener {
    final ShowallActivity owner;
    ShowallTabListener(ShowallActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Every click scrolls the recycler view to position 0.
        owner.recyclerView.scrollToPosition(0);
    }
}
