/*
 * Builds a plain-text export of every diary entry and hands it to the system share sheet. onCreate
 * wires a single button, and each press opens a DiaryDatabase and walks every row from queryAll.
 * For each entry it appends one block to a StringBuilder in a fixed order: date, title, initial
 * anxiety, emotions, situation, unhelpful thoughts, distortions, challenge, alternative thoughts
 * and final anxiety. The finished text goes out as an ACTION_SEND intent through a chooser. The
 * toolbar shows an up arrow, and every menu selection falls through to the superclass.
 */
package com.lormelin.anxiety.Diary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.diary.DiaryDatabase;
import resources.R;
import app.resources.StudyTracker;

public class ExportData extends AppCompatActivity {
    /**
     * Set to a newly opened database on each export press, replacing whatever the field held
     * before.
     */
    private DiaryDatabase diaryDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);
        Button export = findViewById(R.id.export1);

        // log the screen view
        StudyTracker studyTracker = new StudyTracker(this);
        studyTracker.logScreenView("ThoughtDiaryExport");

        // Nothing is read until the button is pressed, and the whole export is then built inside
        // this click handler on the UI thread.
        export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diaryDb = new DiaryDatabase(ExportData.this);
                diaryDb.open();

                StringBuilder export_string = new StringBuilder();
                Cursor cursor = diaryDb.queryAll();
                // moveToNext starts before the first row, so the loop visits each row once. With
                // no entries the loop never runs, and an empty text is shared.
                startManagingCursor(cursor);
                while (cursor.moveToNext()) {
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String distress1 = cursor.getString(cursor.getColumnIndex("distress1"));
                    String situation = cursor.getString(cursor.getColumnIndex("situation"));
                    String unhelpful_thoughts = cursor.getString(cursor.getColumnIndex("negativethoughts"));
                    String challenges = cursor.getString(cursor.getColumnIndex("challenges"));
                    // The outcome column is exported under the label Alternative Thoughts, and
                    // negativethoughts under Unhelpful Thoughts.
                    String alternative_thoughts = cursor.getString(cursor.getColumnIndex("outcome"));
                    String distress2 = cursor.getString(cursor.getColumnIndex("distress2"));
                    final String emotion1 = cursor.getString(cursor.getColumnIndex("emotion1"));
                    final String emotion2 = cursor.getString(cursor.getColumnIndex("emotion2"));
                    final String emotion3 = cursor.getString(cursor.getColumnIndex("emotion3"));
                    final String emotion4 = cursor.getString(cursor.getColumnIndex("emotion4"));
                    final String emotion5 = cursor.getString(cursor.getColumnIndex("emotion5"));
                    final String emotion6 = cursor.getString(cursor.getColumnIndex("emotion6"));
                    final String emotion7 = cursor.getString(cursor.getColumnIndex("emotion7"));
                    final String emotion8 = cursor.getString(cursor.getColumnIndex("emotion8"));
                    final String emotion9 = cursor.getString(cursor.getColumnIndex("emotion9"));
                    final String emotion10 = cursor.getString(cursor.getColumnIndex("emotion10"));
                    final String emotion11 = cursor.getString(cursor.getColumnIndex("emotion11"));
                    final String distortion1 = cursor.getString(cursor.getColumnIndex("distortion1"));
                    final String distortion2 = cursor.getString(cursor.getColumnIndex("distortion2"));
                    final String distortion3 = cursor.getString(cursor.getColumnIndex("distortion3"));
                    final String distortion4 = cursor.getString(cursor.getColumnIndex("distortion4"));
                    final String distortion5 = cursor.getString(cursor.getColumnIndex("distortion5"));
                    final String distortion6 = cursor.getString(cursor.getColumnIndex("distortion6"));
                    final String distortion7 = cursor.getString(cursor.getColumnIndex("distortion7"));
                    final String distortion8 = cursor.getString(cursor.getColumnIndex("distortion8"));
                    final String distortion9 = cursor.getString(cursor.getColumnIndex("distortion9"));
                    final String distortion10 = cursor.getString(cursor.getColumnIndex("distortion10"));
                    final String distortion11 = cursor.getString(cursor.getColumnIndex("distortion11"));
                    final String distortion12 = cursor.getString(cursor.getColumnIndex("distortion12"));
                    final String distortion13 = cursor.getString(cursor.getColumnIndex("distortion13"));
                    final String distortion14 = cursor.getString(cursor.getColumnIndex("distortion14"));

                    // append the data together
                    export_string.append(date); // entry date
                    // Fields are separated by blank lines. For example, date d, title Work,
                    // distress1 "5" and only emotion1 "Sad" start the block as d, blank line,
                    // "Title: Work", blank line, "Initial Anxiety Level: 5", blank line,
                    // "Emotions: ", and then "- Sad" on its own line.
                    export_string.append("\n\nTitle: ");
                    export_string.append(title);
                    export_string.append("\n\nInitial Anxiety Level: ");

                    // if the anxiety level is empty (-1), then skip it
                    if (distress1.equals("-1") == false) {
                        export_string.append(distress1);
                    }

                    // Only non-empty emotions are listed, each on its own line after a dash, in
                    // column order. The label stays even when all eleven are empty, leaving an
                    // empty list under it.
                    export_string.append("\n\nEmotions: ");
                    if (emotion1.isEmpty() == false) {
                        export_string.append("\n- " + emotion1);
                    }

                    if (emotion2.isEmpty() == false) {
                        export_string.append("\n- " + emotion2);
                    }

                    if (emotion3.isEmpty() == false) {
                        export_string.append("\n- " + emotion3);
                    }

                    if (emotion4.isEmpty() == false) {
                        export_string.append("\n- " + emotion4);
                    }

                    if (emotion5.isEmpty() == false) {
                        export_string.append("\n- " + emotion5);
                    }

                    if (emotion6.isEmpty() == false) {
                        export_string.append("\n- " + emotion6);
                    }

                    if (emotion7.isEmpty() == false) {
                        export_string.append("\n- " + emotion7);
                    }

                    if (emotion8.isEmpty() == false) {
                        export_string.append("\n- " + emotion8);
                    }

                    if (emotion9.isEmpty() == false) {
                        export_string.append("\n- " + emotion9);
                    }

                    if (emotion10.isEmpty() == false) {
                        export_string.append("\n- " + emotion10);
                    }

                    if (emotion11.isEmpty() == false) {
                        export_string.append("\n- " + emotion11);
                    }

                    // Situation and unhelpful thoughts are appended as stored with no emptiness
                    // check, unlike the list fields.
                    export_string.append("\n\nSituation: ");
                    export_string.append(situation);
                    export_string.append("\n\nUnhelpful Thoughts: ");
                    export_string.append(unhelpful_thoughts);

                    // Distortions follow the same dash-list rule as emotions, over all fourteen
                    // columns in order.
                    export_string.append("\n\nDistortions: ");
                    if (distortion1.isEmpty() == false) {
                        export_string.append("\n- " + distortion1);
                    }

                    if (distortion2.isEmpty() == false) {
                        export_string.append("\n- " + distortion2);
                    }

                    if (distortion3.isEmpty() == false) {
                        export_string.append("\n- " + distortion3);
                    }

                    if (distortion4.isEmpty() == false) {
                        export_string.append("\n- " + distortion4);
                    }

                    if (distortion5.isEmpty() == false) {
                        export_string.append("\n- " + distortion5);
                    }

                    if (distortion6.isEmpty() == false) {
                        export_string.append("\n- " + distortion6);
                    }

                    if (distortion7.isEmpty() == false) {
                        export_string.append("\n- " + distortion7);
                    }

                    if (distortion8.isEmpty() == false) {
                        export_string.append("\n- " + distortion8);
                    }

                    if (distortion9.isEmpty() == false) {
                        export_string.append("\n- " + distortion9);
                    }

                    if (distortion10.isEmpty() == false) {
                        export_string.append("\n- " + distortion10);
                    }

                    if (distortion11.isEmpty() == false) {
                        export_string.append("\n- " + distortion11);
                    }

                    if (distortion12.isEmpty() == false) {
                        export_string.append("\n- " + distortion12);
                    }

                    if (distortion13.isEmpty() == false) {
                        export_string.append("\n- " + distortion13);
                    }

                    if (distortion14.isEmpty() == false) {
                        export_string.append("\n- " + distortion14);
                    }

                    // Challenge and alternative thoughts, like situation, are written without any
                    // check.
                    export_string.append("\n\nChallenge: ");
                    export_string.append(challenges);
                    export_string.append("\n\nAlternative Thoughts: ");
                    export_string.append(alternative_thoughts);
                    // When the final level is the -1 marker, this label is left with nothing after
                    // it.
                    export_string.append("\n\nFinal Anxiety Level: ");

                    // if the anxiety level is empty (-1), then skip it
                    if (distress2.equals("-1") == false) {
                        export_string.append(distress2);
                    }

                    // A dashed line and three line breaks close each entry, so entries stand apart
                    // in the shared text.
                    export_string.append("\n------------------------ \n\n\n");
                }

                String transfer_string = export_string.toString();
                // ACTION_SEND with the text/plain type carries the whole export as EXTRA_TEXT. The
                // chooser asks the user to pick a target on every export instead of using a
                // default app.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, transfer_string);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Export thought diary"));
            }
        });

        // display the back arrow in the toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Reuses the entry list menu resource for this screen's toolbar.
        inflater.inflate(R.menu.menu_entry_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // No item is handled here; each selection, including the up arrow, goes to the
            // superclass.
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
