/*
 * Shows the readings of one special occasion and opens a tapped reading in a dialog. onCreate
 * takes the title from the Title extra and sets the toolbar to its rendered text. It then loads
 * the readings column of each row that get_specialoccasions returns for that title, and gives the
 * adapter this activity as its GetVerse callback.
 */
package com.allelia.melbournemtc.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.SpecialOcasionDetailsAdapter;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.util.BaseActivity;

import java.util.ArrayList;

/**
 * The readings of the special occasion named by the "Title" extra; a tapped reading is shown in a
 * dialog.
 */
public class SpecialOccation extends BaseActivity implements SpecialOcasionDetailsAdapter.GetVerse {

    /**
     * Kept raw, markup included, because it is both the database lookup key and the dialog title.
     */
    private String title;

    @Override
    protected int getLayoutResource() {
        return R.layout.special_occasions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting intent must carry this extra; the same raw string is the lookup key below.
        title = getIntent().getStringExtra("Title");
        // The title may carry markup, which the list shows rendered.
        setToolBar(Html.fromHtml(title).toString());
        ArrayList<String> readings = new ArrayList<>();
        Database database = new Database(this);
        database.openToRead();
        // The raw title, not its rendered text, is the key, so it has to match the stored title
        // exactly.
        Cursor cursor = database.get_specialoccasions(title);
        if (cursor.moveToFirst()) {
            do {
                readings.add(cursor.getString(cursor.getColumnIndex("readings")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        RecyclerView rview = findViewById(R.id.rview_special);
        rview.setLayoutManager(new LinearLayoutManager(this));
        rview.setAdapter(new SpecialOcasionDetailsAdapter(this, readings, this));
    }

    @Override
    public void GetVerse(String verse) {
        new AlertDialog.Builder(this)
                .setTitle(Html.fromHtml(title))
                .setMessage(Html.fromHtml(verse))
                .setPositiveButton("OK", null)
                .show();
    }
}
