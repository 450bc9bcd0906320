/*
 * Turns the SMS list response into items. It clears the list, builds one SmsItem per array element
 * with the element's name as title and a URL numbered by position, then notifies the adapter once.
 */
package com.example.slideview.activity;

import android.util.Log;

import com.android.volley.Response;
import com.example.slideview.model.SmsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SmsListResponseListener implements Response.Listener<JSONArray> {
    final Mainsmsactivity activity;

    SmsListResponseListener(Mainsmsactivity mainsmsactivity) {
        activity = mainsmsactivity;
    }

    @Override
    public void onResponse(JSONArray response) {
        Log.d(activity.tag, response.toString());
        activity.items.clear();

        for (int i = 0; i < response.length(); i++) {
            try {

                JSONObject obj = response.getJSONObject(i);
                SmsItem item = new SmsItem();
                item.setTitle(obj.getString("name"));

                // The URL comes from the index, not from the JSON: element 3 maps to sms3.jpg.
                item.setUrl("http://www.smsbackgrounds.example/images/SMSBg/Popular/sms"+i+".jpg");

                // adding all items to sms array
                activity.items.add(item);

            } catch (JSONException e) {
                // A bad element is logged and skipped. Later elements keep their own index, so the
                // URL numbers can have gaps.
                Log.e(activity.tag, "Json parsing error: " + e.getMessage());
            }
        }

        // notifying list adapter about data changes
        // so that it renders the list view with updated data
        activity.adapter.notifyDataSetChanged();

    }
}
