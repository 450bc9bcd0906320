package com.example.slideview.app;

import c.a.a.a.m;
import c.a.a.o;
import c.a.a.p;

import com.example.slideview.BaseApplication;

public class AppController extends BaseApplication {

    public static final String TAG = AppController.class
            .getSimpleName();

    private p requestQueue;

    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getInstance returns null before the application is created.
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public p getRequestQueue() {
        // Built lazily on first use and reused after; the application context keeps the queue from
        // holding an activity.
        if (requestQueue == null) {
            requestQueue = m.a(getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(o<T> req) {
        req.b(TAG);
        getRequestQueue().a(req);
    }

}
