package com.example.slideview;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.slideview.activity.MainActivity;

import mediapixdevelopers.com.stickersforallo.R;

/**
 * The Home page: Stickers, Gif and Status buttons.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.nav_stickers).setOnClickListener(this);
        view.findViewById(R.id.nav_gif).setOnClickListener(this);
        view.findViewById(R.id.nav_sms).setOnClickListener(this);
        return view;
    }

    /**
     * Each button bears the id of its drawer item, so the drawer's own handling opens the screen.
     */
    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) getActivity();
        NavigationView drawer = activity.findViewById(R.id.nav_view1);
        activity.onNavigationItemSelected(drawer.getMenu().findItem(v.getId()));
    }
}
