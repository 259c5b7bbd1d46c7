package com.allelia.melbournemtc.app;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

/**
 * The application: holds the one analytics tracker the screens report to, and gives Picasso its
 * context.
 */
public class App extends Application {

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Picasso.get() keeps the first instance of the process; an application created again in
        // the same process (as Robolectric does for each test) finds it already set.
        Picasso picasso = new Picasso.Builder(this).build();
        try {
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException alreadySet) {
            picasso.shutdown();
        }
    }

    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        }
        return mTracker;
    }
}
