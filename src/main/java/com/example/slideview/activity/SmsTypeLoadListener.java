/*
 * Builds the sticker list for one type from a JSON index. It finds the entry whose type matches,
 * copies its base URL, extension and count into the activity, then generates numbered image URLs
 * and refreshes the adapter.
 */
package com.example.slideview.activity;

import android.util.Log;

import com.android.volley.Response;
import com.example.slideview.model.SmsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SmsTypeLoadListener implements Response.Listener<JSONArray> {
    final Mainstickeractivity activity;
    final String type;

    SmsTypeLoadListener(Mainstickeractivity mainstickeractivity, String str) {
        activity = mainstickeractivity;
        type = str;
    }

    @Override
    public void onResponse(JSONArray response) {
        Log.d(activity.TAG, response.toString());
        activity.items.clear();

        for (int i = 0; i < response.length(); i++) {
            try {

                JSONObject obj = response.getJSONObject(i);

                // If several entries match, the last one wins. If none matches, extension, count
                // and urllink keep whatever values they already held, even though items was
                // cleared.
                if (type.equals(obj.getString("type"))) {
                    activity.extension = obj.getString("ext");
                    activity.count = obj.getInt("count");
                    activity.urllink = obj.getString("name");
                }

            } catch (JSONException e) {
                Log.e(activity.TAG, "Json parsing error: " + e.getMessage());
            }
        }

        // Numbering runs from 1 to count inclusive. For example, urllink "a/s", count 2 and ext
        // "png" give a/s1.png and a/s2.png. A count of zero or less adds nothing.
        for (int i = 1; i <= activity.count; i++) {
            try {

                String imageUrl = activity.urllink + i + "." + activity.extension;

                SmsItem item = new SmsItem();
                item.setUrl(imageUrl);

                // adding all items to the sticker list
                activity.items.add(item);

            } catch (Exception e) {
                Log.e(activity.TAG, "Json parsing error: " + e.getMessage());
            }
        }

        // notifying list adapter about data changes
        // so that it renders the list view with updated data
        activity.adapter.notifyDataSetChanged();

    }
}
