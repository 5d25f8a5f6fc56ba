/*
 * Shows the reminder settings screen: it enables the action bar up arrow, logs a screen view, then
 * fills the whole content area with a reminder settings fragment.
 */
package com.lormelin.anxiety.Test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ReminderSettingsFragment;
import app.resources.StudyTracker;

public class Notifications extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StudyTracker studyTracker = new StudyTracker(this);
        studyTracker.logScreenView("TestReminder");


        getFragmentManager().beginTransaction().replace(android.R.id.content, new ReminderSettingsFragment()).commit();
    }


}
