/*
 * Shows a fixed instructions layout, with an Up arrow in the action bar and a status bar colour
 * taken from the app's values.
 */
package com.lormelin.anxiety.Exposure;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.ValueIds;
import resources.R;

/**
 * Shows short steps for running an exposure session. Opened from ExposureExperience's menu; Up
 * returns to that session.
 */
public class ExposureInstructions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instructions);
        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that supplies one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, ValueIds.status_bar));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled as Back, so it returns to whichever screen opened this one rather than to
        // a declared parent.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
