/*
 * Binds each SmsItem to an sms_item row, setting its title as the description text and loading its
 * url with Glide as the background. ItemClickListener reuses ItemAdapter.RecyclerTouchListener's
 * gesture handling and only renames its callbacks, forwarding onItemClick to onClick and
 * onItemLongClick to onLongClick.
 */
package com.example.slideview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.slideview.model.SmsItem;

import java.util.ArrayList;

import mediapixdevelopers.com.stickersforallo.R;

/**
 * One status row per item: its text over its background image, with the row's buttons below.
 */
public class SmsAdapter extends RecyclerView.Adapter<SmsAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<SmsItem> items;

    public SmsAdapter(Context context, ArrayList<SmsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sms_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SmsItem item = items.get(position);
        holder.description.setText(item.getTitle());
        // Glide tracks its load per ImageView, so a recycled row's earlier image load gives way to
        // this one.
        Glide.with(context).load(item.getUrl()).into(holder.background);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView background;
        final TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            // Both lookups run once per holder, not on each bind; the layout must hold these ids
            // or the fields are null.
            background = itemView.findViewById(R.id.background);
            description = itemView.findViewById(R.id.description);
        }
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Reports the touched row before the touch reaches the row's own buttons, so that their click
     * acts on that row.
     */
    public static class ItemClickListener extends ItemAdapter.RecyclerTouchListener {

        public ItemClickListener(Context context, RecyclerView recyclerView, final ClickListener clickListener) {
            // An adapter object is needed because the parent takes ItemAdapter's listener type;
            // its two methods only forward, with the same view and position.
            super(context, recyclerView, new ItemAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickListener.onClick(view, position);
                }

                @Override
                public void onItemLongClick(View view, int position) {
                    clickListener.onLongClick(view, position);
                }
            });
        }
    }
}
