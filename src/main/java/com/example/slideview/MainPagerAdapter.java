/*
 * Builds the home pager's three fragments by position: 0 is Home, 1 the pack list, and any other
 * position Favourites.
 */
package com.example.slideview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The home screen's pages, in the bottom navigation's order: Home, Stickers Pack, Favourites.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new PackFragment();
            default:
                // Position 2 lands here, and getCount caps the pager at 3, so no higher position
                // is asked for.
                return new FavouritesFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
