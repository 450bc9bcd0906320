/*
 * Maps each bottom navigation item to a page of MainActivity's view pager and sets a white action
 * bar title for it. Home, the pack page and favourites select pages 0, 1 and 2.
 */
package com.example.slideview.activity;

import android.support.design.widget.BottomNavigationView;
import android.text.Html;
import android.view.MenuItem;

import mediapixdevelopers.com.stickersforallo.R;

class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    NavigationItemListener(MainActivity mainActivity) {
        activity = mainActivity;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the item as selected; an unknown id falls out of the switch to
        // false, which leaves the selection unchanged.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                // Html.fromHtml renders the font tag, so the title shows in white.
                activity.getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                activity.viewPager.setCurrentItem(0);
                return true;

            case R.id.navigation_dashboard:
                activity.getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Stickers Pack</font>"));
                activity.viewPager.setCurrentItem(1);
                return true;
            case R.id.navigation_notifications:
                activity.getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Favourites</font>"));
                activity.viewPager.setCurrentItem(2);
                return true;
        }
        return false;
    }
}
