/*
 * Builds the launcher screen in code, without a layout file: a vertically scrolling RecyclerView
 * whose adapter gets the two string arrays and becomes the activity's whole content view.
 */
package com.eldelin;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Launcher activity: shows one FontDisplayAdapter row per script name in a RecyclerView
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Entries at the same index in both arrays describe one row
        Resources res = getResources();
        RecyclerView fontList = new RecyclerView(this);
        // Without a layout manager, RecyclerView lays out no rows at all.
        fontList.setLayoutManager(new LinearLayoutManager(this));
        fontList.setAdapter(new FontDisplayAdapter(res.getStringArray(R.array.scriptNames),
                res.getStringArray(R.array.texts)));
        setContentView(fontList);
    }
}
