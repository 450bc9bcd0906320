package com.example.slideview;

import android.app.Application;

/**
 * The application class that AppController builds on.
 */
public class BaseApplication extends Application {
}
