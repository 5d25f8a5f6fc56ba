package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every logging call does nothing unless enroll has set the studyparticipant flag in the "mac"
 * preferences.
 */
public final class StudyTracker {
    // Context
    private final Context context;

    // Constructor
    public StudyTracker(Context context) {
        this.context = context;
    }

    // Enroll a participant in the study
    public final void enroll(String pid) {
        // Create the shared preferences editor
        final SharedPreferences.Editor editor = context.getSharedPreferences("mac", Context.MODE_PRIVATE).edit();

        // Enter data
        editor.putString("pid", pid);
        // StudyDataUploader reads this flag too. The pid and the flag are written together in one
        // apply.
        editor.putBoolean("studyparticipant", true);

        // Save
        editor.apply();

        // Create the database
        final StudyEventDatabase studyEventDatabase = new StudyEventDatabase(context);
        // Opening here creates the file and table at enrollment, so an upload finds a file before
        // any event is logged.
        studyEventDatabase.open();
        studyEventDatabase.close();
    }

    // Log study events
    public final void logEvent(String name, int value) {
        // Get shared preferences
        final SharedPreferences sharedPreferences = context.getSharedPreferences("mac", Context.MODE_PRIVATE);

        // Check if a participant
        boolean isParticipant = sharedPreferences.getBoolean("studyparticipant", false);

        // If not, just return
        if (!isParticipant) return;

        // Get the current time (in seconds)
        final long time = System.currentTimeMillis() / 1000;

        // Get pid
        String pid = sharedPreferences.getString("pid", "error");

        // Get the study database
        final StudyEventDatabase studyEventDatabase = new StudyEventDatabase(context);
        // time is whole seconds, truncated: 5,999 ms gives 5. If no pid is stored, the row is
        // logged as "error".
        studyEventDatabase.open();

        // Log event
        studyEventDatabase.insertEvent(time, pid, "LormeLinAndroid", "Event", name, value);
        studyEventDatabase.close();
    }

    // Log screen views
    public final void logScreenView(String name) {
        // Get shared preferences
        final SharedPreferences sharedPreferences = context.getSharedPreferences("mac", Context.MODE_PRIVATE);

        // Check if a participant
        boolean isParticipant = sharedPreferences.getBoolean("studyparticipant", false);

        // If not, just return
        if (!isParticipant) return;

        // Get the current time (in seconds)
        final long time = System.currentTimeMillis() / 1000;

        // Get pid
        String pid = sharedPreferences.getString("pid", "error");

        // Get the study database
        final StudyEventDatabase studyEventDatabase = new StudyEventDatabase(context);
        // Screen views are told apart by the type "ScreenView" and always store -1 as their value.
        studyEventDatabase.open();

        // Log event
        studyEventDatabase.insertEvent(time, pid, "LormeLinAndroid", "ScreenView", name, -1);
        studyEventDatabase.close();
    }
}
