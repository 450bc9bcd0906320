/*
 * Routes taps from the item adapter to the activity. A tap stores the tapped item's URL in
 * imageurl and then opens the popup anchored on the tapped view. Long taps do nothing.
 */
package com.example.slideview.activity;

import android.view.View;

import com.example.slideview.adapter.ItemAdapter;
import com.example.slideview.model.SmsItem;

class AdapterItemClickListener implements ItemAdapter.ItemClickListener {
    final Mainstickeractivity activity;

    AdapterItemClickListener(Mainstickeractivity mainstickeractivity) {
        activity = mainstickeractivity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // position must index items, or get throws.
        SmsItem img = activity.items.get(position);
        activity.imageurl = img.getUrl();
        activity.ShowPopup(v);
    }

    @Override
    public void onItemLongClick(View v, int position) {
    }
}
