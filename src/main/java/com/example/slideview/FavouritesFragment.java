package com.example.slideview;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import com.example.slideview.database.FavoritesDatabaseHelper;
import com.example.slideview.model.FavoriteItem;

/**
 * The Favourites page: the favourites saved from the popups, read again each time it is shown.
 */
public class FavouritesFragment extends ListFragment {

    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        setListAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFavorites();
    }

    /**
     * The pager calls this when the page becomes the current one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadFavorites();
        }
    }

    private void loadFavorites() {
        adapter.clear();
        FavoritesDatabaseHelper helper = new FavoritesDatabaseHelper(getActivity());
        for (FavoriteItem item : helper.getAllFavorites()) {
            adapter.add(item.getPosterPath());
        }
        helper.close();
    }
}
