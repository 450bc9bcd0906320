/*
 * Fetches the pack feed as a JSON array through the app's shared Volley queue when the fragment is
 * created. Each pack's "type" fills the list, and the pack objects are kept in a parallel list. A
 * row click reads the pack at the same position and passes its fields as extras to
 * ShowallActivity. The fragment itself is both the success and the error listener of the request.
 */
package com.example.slideview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.slideview.activity.ShowallActivity;
import com.example.slideview.app.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Stickers Pack page: one row per entry of the pack feed, opening that pack's grid.
 */
public class PackFragment extends ListFragment
        implements Response.Listener<JSONArray>, Response.ErrorListener {

    private static final String TAG = PackFragment.class.getSimpleName();
    private final List<JSONObject> packs = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        setListAdapter(adapter);
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(
                "http://www.wallpaper-host.example/json/wallpaper/alloall.json", this, this));
    }

    @Override
    public void onResponse(JSONArray response) {
        // A new response replaces everything; both lists are cleared together so their indexes
        // stay aligned.
        packs.clear();
        adapter.clear();
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject pack = response.getJSONObject(i);
                adapter.add(pack.getString("type"));
                // Added only after the title succeeds, so a pack missing "type" is skipped in both
                // lists, and row i and packs.get(i) stay the same pack.
                packs.add(pack);
            } catch (JSONException e) {
                Log.e(TAG, "Json parsing error: " + e.getMessage());
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logged; the list keeps what it held.
        Log.e(TAG, "Error: " + error.getMessage());
    }

    /**
     * Opens ShowallActivity with the extras it reads.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        JSONObject pack = packs.get(position);
        Intent intent = new Intent(getActivity(), ShowallActivity.class);
        // optString and optInt give "" and 0 for absent keys, so a partial pack still opens
        // instead of throwing.
        intent.putExtra("imageurl", pack.optString("name"));
        intent.putExtra("ext", pack.optString("ext"));
        intent.putExtra("count", pack.optInt("count"));
        intent.putExtra("title", pack.optString("type"));
        startActivity(intent);
    }
}
