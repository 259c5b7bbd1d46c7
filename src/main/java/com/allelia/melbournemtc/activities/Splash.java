package com.allelia.melbournemtc.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.allelia.melbournemtc.service.AutoUpdate;
import com.allelia.melbournemtc.util.SharedPrefsUtils;

/**
 * Launcher. A logged-out user goes to Login. A logged-in user starts the sync and goes to
 * Dashboard, or to the screen that a notification's "screen" extra names.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent next;
        if (SharedPrefsUtils.getLogin(this)) {
            startService(new Intent(getBaseContext(), AutoUpdate.class));
            String screen = getIntent().getStringExtra("screen");
            if ("announcement".equals(screen)) {
                next = new Intent(this, NewsEvents.class);
            } else if ("obituary".equals(screen)) {
                next = new Intent(this, Obituary.class);
            } else {
                next = new Intent(this, Dashboard.class);
            }
        } else {
            next = new Intent(this, Login.class);
        }
        startActivity(next);
        finish();
    }
}
