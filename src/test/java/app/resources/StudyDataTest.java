/*
 * Robolectric tests checking that visits to the study screens add rows to the "macstudydatabase"
 * SQLite database only after StudyTracker has enrolled a participant, and that MainActivity copies
 * that database file into storage only for enrolled participants. The upload test sets the system
 * property named by FirebaseStorage.DIR_PROPERTY to a temporary folder, so the copy lands under
 * "mac/<pid>.sql" in that folder. It also captures System.out to find the printed upload outcome,
 * and it restores both the property and the stream afterwards.
 */
package app.resources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.firebase.storage.FirebaseStorage;
import com.lormelin.anxiety.Breathe.BreatheMainActivity;
import com.lormelin.anxiety.MainActivity;
import com.lormelin.anxiety.Research;
import com.lormelin.anxiety.Test.TestMainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Study events from the screens, and the upload of the event database. */
@RunWith(RobolectricTestRunner.class)
public class StudyDataTest {

    /**
     * A fresh folder for each test, deleted by JUnit after the test; the upload test uses it as
     * the storage destination and checks it for files.
     */
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();

    @After
    public void clearFolder() {
        // Removes the property after each test, so a later test does not keep pointing storage at
        // a folder that JUnit has already deleted.
        System.clearProperty(FirebaseStorage.DIR_PROPERTY);
    }

    @Test
    public void screensLogStudyRowsOnlyOnceEnrolled() {
        Application app = RuntimeEnvironment.getApplication();
        startScreens();
        // Before enrollment, starting the three screens must not even create the database file.
        assertFalse(app.getDatabasePath("macstudydatabase").exists());

        // Enrolls with pid "P7" and starts the same screens again. The expected rows are one
        // ScreenView for TestMain, one for BreatheMain and one Event named MenuResearch from the
        // Research screen, each with value -1.
        new StudyTracker(app).enroll("P7");
        startScreens();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                app.getDatabasePath("macstudydatabase").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Ordering by id makes the rows come back in the order the screens logged them, which the
        // single expected string depends on.
        Cursor c = db.rawQuery("SELECT pid, app, type, name, value FROM macstudydatabase ORDER BY id", null);
        StringBuilder rows = new StringBuilder();
        while (c.moveToNext()) {
            rows.append(c.getString(0)).append(' ').append(c.getString(1)).append(' ').append(c.getString(2))
                    .append(' ').append(c.getString(3)).append(' ').append(c.getInt(4)).append('\n');
        }
        c.close();
        db.close();
        assertEquals("P7 LormeLinAndroid ScreenView TestMain -1\n"
                + "P7 LormeLinAndroid ScreenView BreatheMain -1\n"
                + "P7 LormeLinAndroid Event MenuResearch -1\n", rows.toString());
    }

    @Test
    public void mainScreenUploadsTheDatabaseOfParticipantsOnly() throws Exception {
        System.setProperty(FirebaseStorage.DIR_PROPERTY, bucket.getRoot().getPath());
        Application app = RuntimeEnvironment.getApplication();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each print reach the buffer at once; the finally block puts the real
        // stream back even when an assertion inside throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Runs any work the screen posted to the main looper, so the bucket check sees the
            // finished upload attempt.
            shadowOf(Looper.getMainLooper()).idle();
            // While nobody is enrolled, nothing is written to the bucket and no upload message of
            // any kind is printed.
            assertEquals(0, bucket.getRoot().list().length);
            assertFalse(printed.toString().contains("Upload"));

            new StudyTracker(app).enroll("P7");
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        // The pid becomes the file name inside the "mac" folder, so enrolling "P7" yields
        // mac/P7.sql.
        File sent = new File(bucket.getRoot(), "mac/P7.sql");
        assertTrue(sent.isFile());
        // The uploaded file must be byte-for-byte equal to the local database file.
        assertArrayEquals(Files.readAllBytes(app.getDatabasePath("macstudydatabase").toPath()),
                Files.readAllBytes(sent.toPath()));
        assertTrue(printed.toString().contains("Upload success"));
        assertFalse(printed.toString().contains("Upload failed"));
    }

    /**
     * Each setup() call creates, starts and resumes the screen, and the screens are started in
     * this order; the expected rows in the logging test follow the same order.
     */
    private static void startScreens() {
        Robolectric.buildActivity(TestMainActivity.class).setup();
        Robolectric.buildActivity(BreatheMainActivity.class).setup();
        Robolectric.buildActivity(Research.class).setup();
    }
}
