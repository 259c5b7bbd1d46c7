/*
 * Lists the titles of the stored special occasions. onCreate reads the tittle column of every row
 * that get_specialoccasions returns, closes the cursor and database, and then binds the titles to
 * a RecyclerView through SpecialOcationAdapter.
 */
package com.allelia.melbournemtc.activities;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.melbournemtc.R;
import com.allelia.melbournemtc.adapter.SpecialOcationAdapter;
import com.allelia.melbournemtc.database.Database;
import com.allelia.melbournemtc.util.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the stored special occasion titles; a row opens SpecialOccation with its readings.
 */
public class SpecialOccasions extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.special_occasions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Special Occasions");
        ArrayList<String> titles = new ArrayList<>();
        Database database = new Database(this);
        database.openToRead();
        Cursor cursor = database.get_specialoccasions();
        // No rows leaves the list empty, and the screen shows no entries.
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex returns -1 for a name the cursor lacks, and getString then fails,
                // so this spelling must match the query's column.
                titles.add(cursor.getString(cursor.getColumnIndex("tittle")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        RecyclerView rview = findViewById(R.id.rview_special);
        rview.setLayoutManager(new LinearLayoutManager(this));
        rview.setAdapter(new SpecialOcationAdapter(this, titles));
    }
}
