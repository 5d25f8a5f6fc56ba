/*
 * Robolectric tests of the Research enrolment flow and the Settings switch. The enrolment test
 * first types study codes and checks which ones reveal the participant ID fields. It then
 * registers an ID and reads its effects back in four places: the info text, the "mac" shared
 * preferences, the FirebaseAnalytics log lines and a row in the macstudydatabase SQLite file. The
 * Settings test toggles the first preference row and, after each click, builds a fresh Information
 * screen to read the find-help button's visibility.
 */
package com.lormelin.anxiety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lormelin.anxiety.Information.InformationMainActivity;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import resources.R;

/** Enrolment on the Research screen and the Settings switch. */
@RunWith(RobolectricTestRunner.class)
public class ShellStudyTest {

    @Test
    public void researchCodeRevealsIdFieldsAndRegisteringEnrols() {
        // The default zone is forced to GMT+05:30 so the SecondsFromGMT row has a known value, 5.5
        // × 3600 = 19800. The finally block restores the saved zone so later tests keep the JVM's
        // own zone.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        try {
            Research research = Robolectric.buildActivity(Research.class).setup().get();
            EditText code = research.findViewById(R.id.studyCodeInput);
            View id = research.findViewById(R.id.participantIdInput);
            // Neither an empty code nor a partial one may reveal the ID input; the hidden state
            // expected here is INVISIBLE, not GONE.
            for (String wrong : new String[] {"", "UrbanLife"}) {
                code.setText(wrong);
                research.findViewById(R.id.validateCodeButton).performClick();
                assertEquals(View.INVISIBLE, id.getVisibility());
            }
            // Exactly this spelling is expected to unlock; two more accepted spellings are checked
            // in eachSpellingOfTheStudyCodeUnlocks.
            code.setText("UrbanL1FE1021");
            research.findViewById(R.id.validateCodeButton).performClick();
            assertEquals(View.VISIBLE, id.getVisibility());
            assertEquals(View.VISIBLE, research.findViewById(R.id.participantIdLabel).getVisibility());
            assertEquals(View.VISIBLE, research.findViewById(R.id.registerIdButton).getVisibility());

            ((EditText) id).setText("P42");
            // Registration reads the ID typed into the input revealed above, here "P42".
            research.findViewById(R.id.registerIdButton).performClick();
            String info = ((TextView) research.findViewById(R.id.participantInfoText)).getText().toString();
            assertTrue(info, info.contains("P42"));
            // Mode 0 is Context.MODE_PRIVATE; the file name and the keys pid and studyparticipant
            // must match what Research writes.
            SharedPreferences mac = research.getSharedPreferences("mac", 0);
            assertEquals("P42", mac.getString("pid", null));
            assertTrue(mac.getBoolean("studyparticipant", false));
            // After registration all five entry controls are expected to be INVISIBLE.
            for (int hidden : new int[] {R.id.studyCodeInput, R.id.validateCodeButton, R.id.participantIdLabel,
                    R.id.participantIdInput, R.id.registerIdButton}) {
                assertEquals(View.INVISIBLE, research.findViewById(hidden).getVisibility());
            }
            // Robolectric's ShadowLog captures android.util.Log output, and logged matches whole
            // messages, including Bundle's toString form.
            assertTrue(logged("UserPID Bundle[{ParticipantID=P42}]"));
            assertTrue(logged("collection on"));
            // Opening the file read-only through its on-disk path reads what the activity
            // committed, independently of any helper the activity holds.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(
                    research.getDatabasePath("macstudydatabase").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // Only the first matching row is checked; if no row exists, moveToFirst returns false
            // and the assertion fails.
            Cursor c = db.rawQuery("SELECT pid, type, value FROM macstudydatabase WHERE name = 'SecondsFromGMT'", null);
            assertTrue(c.moveToFirst());
            assertEquals("P42", c.getString(0));
            assertEquals("Event", c.getString(1));
            assertEquals(19800, c.getInt(2));
            c.close();
            db.close();
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void eachSpellingOfTheStudyCodeUnlocks() {
        for (String accepted : new String[] {"urbanlife", "urban life"}) {
            // Each spelling gets a new Research screen, so a field revealed by the previous
            // spelling cannot carry over into the next check.
            Research research = Robolectric.buildActivity(Research.class).setup().get();
            ((EditText) research.findViewById(R.id.studyCodeInput)).setText(accepted);
            research.findViewById(R.id.validateCodeButton).performClick();
            assertEquals(accepted, View.VISIBLE, research.findViewById(R.id.participantIdInput).getVisibility());
        }
    }

    @Test
    public void settingsSwitchShowsAndHidesTheFindATherapistButton() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Settings is checked for a framework PreferenceFragment placed in android.R.id.content,
        // so it is found through the platform FragmentManager.
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // The key check makes the clicks below fail loudly if another preference is moved to row
        // 0.
        int row = 0;
        assertEquals("countryshowwebsite", ((Preference) list.getItemAtPosition(row)).getKey());

        // Starting from a fresh app's default, one click is expected to show the button and a
        // second click to hide it again as GONE.
        list.performItemClick(null, row, row);
        assertEquals(View.VISIBLE, findHelpButtonVisibility());
        list.performItemClick(null, row, row);
        assertEquals(View.GONE, findHelpButtonVisibility());
    }

    /**
     * Child 0 of the tabs view is the strip holding the tab views, so child 2 is the third tab.
     * Idling lets the pager switch to that page and inflate it before findHelpButton is looked up.
     */
    private static int findHelpButtonVisibility() {
        InformationMainActivity info = Robolectric.buildActivity(InformationMainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) info.findViewById(R.id.tabs)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return info.findViewById(R.id.findHelpButton).getVisibility();
    }

    /**
     * Returns true on the first FirebaseAnalytics log entry whose message equals the given text
     * exactly, and false if no such entry was logged.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.equals(message)) return true;
        }
        return false;
    }
}
