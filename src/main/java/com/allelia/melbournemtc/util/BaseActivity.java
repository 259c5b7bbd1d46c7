package com.allelia.melbournemtc.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allelia.melbournemtc.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Base of the app's screens: sets the layout the subclass names, offers the toolbar with its title
 * and Up arrow, and one progress dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutResource());
    }

    /**
     * Makes R.id.toolbar the action bar, with the given title and the Up arrow.
     */
    protected void setToolBar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The toolbar with the title, and the adapter's pages as tabs (layout tabs_pager).
     */
    protected void setTabs(String title, PagerAdapter pages) {
        setToolBar(title);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(pages);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /**
     * Shows or hides the screen's one progress dialog.
     */
    protected void ShowDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
            }
            if (!progressDialog.isShowing())
                progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The toolbar's Up arrow closes the screen. Screens that already go back on android.R.id.home
     * in onOptionsItemSelected have finished by then, and a second finish does nothing.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        ShowDialog(false);
        super.onDestroy();
    }
}
