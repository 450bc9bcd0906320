/*
 * Binds a list of SmsItem to grid cells whose root view is an ImageView, loading each item's url
 * into the cell with Glide. RecyclerTouchListener sits on the RecyclerView as an item touch
 * listener. It feeds every touch to a GestureDetector and maps taps and long presses to the child
 * view under the finger and its adapter position.
 */
package com.example.slideview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.slideview.model.SmsItem;

import java.util.ArrayList;

import mediapixdevelopers.com.stickersforallo.R;

/**
 * One grid cell per item, showing the image at the item's url.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<SmsItem> items;

    public ItemAdapter(Context context, ArrayList<SmsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast requires grid_item's root to be an ImageView; Glide's new load on a recycled
        // cell replaces what it showed before.
        Glide.with(context).load(items.get(position).getUrl()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Reports a tap on a cell as onItemClick and a long press as onItemLongClick, with the cell and
     * its position.
     */
    public static class RecyclerTouchListener extends GestureDetector.SimpleOnGestureListener
            implements RecyclerView.OnItemTouchListener {
        private final GestureDetector gestureDetector;
        private final RecyclerView recyclerView;
        private final ItemClickListener clickListener;

        public RecyclerTouchListener(Context context, RecyclerView recyclerView, ItemClickListener clickListener) {
            this.recyclerView = recyclerView;
            this.clickListener = clickListener;
            // The detector calls back into this same object, so onSingleTapUp and onLongPress
            // below are its callbacks.
            gestureDetector = new GestureDetector(context, this);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Returning true makes gestureDetector.onTouchEvent return true on the lift that ends
            // a tap, which is the signal onInterceptTouchEvent waits for.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // e is the down event that started the press, so the child found is the one first
            // touched.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
            }
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Every touch passes through the detector here. A click is reported on the up event of
            // a tap, while the lift after a long press is not a tap and reports nothing more.
            if (child != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onItemClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so the touched child and its buttons still
            // receive it.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
