package com.lormelin.anxiety;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.StudyTracker;
import resources.R;

/**
 * Settings screen. Its switch writes the default-preferences key "countryshowwebsite", which
 * shows the find-a-therapist button on the information resources page.
 */
public class Settings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        //log screen view
        new StudyTracker(this).logScreenView("Settings");

        if (bundle == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            addPreferencesFromResource(R.xml.settings_preferences);
        }
    }
}
