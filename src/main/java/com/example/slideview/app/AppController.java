/*
 * An Application subclass that stores itself in a static field during onCreate and creates one
 * Volley request queue on first use. Every request added through addToRequestQueue is tagged with
 * the class name.
 */
package com.example.slideview.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    public static final String TAG = AppController.class
            .getSimpleName();

    private RequestQueue requestQueue;

    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        // This is null until onCreate has run.
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // The shared tag lets all queued requests be cancelled together with cancelAll(TAG).
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

}
