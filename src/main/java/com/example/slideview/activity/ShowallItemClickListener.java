/*
 * Handles taps on ShowallActivity's grid: a tap stores the tapped cell in the activity's
 * imageIndex and opens its popup, while long presses do nothing.
 */
package com.example.slideview.activity;

import android.view.View;

import com.example.slideview.adapter.ItemAdapter;

class ShowallItemClickListener implements ItemAdapter.ItemClickListener {
    final ShowallActivity activity;

    ShowallItemClickListener(ShowallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // imageIndex is one-based: position 0 becomes 1, matching file numbers that start at 1.
        this.activity.imageIndex = position + 1;
        this.activity.ShowPopup(v);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
