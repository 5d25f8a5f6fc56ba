/*
 * Shows one stored diary entry read-only, with Edit and Delete actions in the toolbar menu.
 * onCreate reads the entry id from the launching intent and opens a DiaryDatabase held in a field.
 * It then copies each column of the entry's row into its TextView and hides views whose value is
 * empty or the -1 unset marker. The delete confirmation and the editor launch both reuse that
 * database and entryId, and the database is closed in onDestroy, so both actions depend on
 * onCreate having run first. Deleting ends at CBTAssistantMainActivity, while editing opens
 * NewDiaryEntry in edit mode on top of this screen.
 */
package com.lormelin.anxiety.Diary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.diary.DiaryDatabase;
import resources.R;
import app.resources.StudyTracker;

public class EntryView extends AppCompatActivity {
    /**
     * Opened in onCreate and closed in onDestroy. The delete handler writes through it, so it has
     * to stay open for as long as the menu can be used.
     */
    private DiaryDatabase diaryDb;
    /**
     * Row id of the shown entry, read once from the "id" intent extra; it is -1 when that extra is
     * absent. Delete and edit both pass this value on unchanged.
     */
    private long entryId;

    /**
     * Asks before deleting. One listener serves both buttons and tells them apart by the which
     * code. Only the positive button changes anything; dismissing the dialog any other way leaves
     * the entry and this screen in place.
     */
    private void showDeleteConfirmation()
    {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        // Yes button clicked
                        diaryDb.deleteEntry(entryId);
                        // The entry is deleted before navigating. This activity is finished, so
                        // back does not return to the deleted entry.
                        Intent intent = new Intent(EntryView.this, CBTAssistantMainActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    // No only closes the dialog: nothing is deleted and the activity stays open on
                    // the same entry.
                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };

        // The builder is tied to this activity, so the dialog appears over the entry view, and the
        // listener's finish call ends this same activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    // opens the new diary entry activity, but with the intent to edit instead
    private void openEditor()
    {
        // log the event
        StudyTracker studyTracker = new StudyTracker(this);
        // The edit event is logged with -1 as its second argument, before the draft is cleared and
        // the editor starts.
        studyTracker.logEvent("ThoughtDiaryEntry_Edit", -1);

        // NewDiaryEntry only checks that the "Edit" key is present, not its value, when it picks
        // the edit title. EditID carries this entry's row id to the editing screen.
        Intent intent = new Intent(this, NewDiaryEntry.class);
        intent.putExtra("Edit", true);
        intent.putExtra("EditID", entryId);
        // The editor fills the draft only from the entry's non-empty fields, so a discarded draft is cleared first.
        getSharedPreferences("DIARYDATA", MODE_PRIVATE).edit().clear().commit();
        // This activity is not finished, so back from the editor returns here. The views are
        // filled only in onCreate, so they keep the values read when this screen was created.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_entry);

        // log the screen view
        StudyTracker studyTracker = new StudyTracker(this);
        studyTracker.logScreenView("ThoughtDiaryReviewEntry");

        Intent entryIntent = getIntent();
        // A missing extra gives -1, and that value goes straight to queryEntry with no check.
        entryId = entryIntent.getLongExtra("id", -1);

        final TextView dateView = findViewById(R.id.date1);
        // The view with id date2 holds the title. The variable names, not the ids, follow the
        // column each view shows.
        final TextView titleView = findViewById(R.id.date2);
        final TextView emotionView1 = findViewById(R.id.emotion1);
        final TextView emotionView2 = findViewById(R.id.emotion2);
        final TextView emotionView3 = findViewById(R.id.emotion3);
        final TextView emotionView4 = findViewById(R.id.emotion4);
        final TextView emotionView5 = findViewById(R.id.emotion5);
        final TextView emotionView6 = findViewById(R.id.emotion6);
        final TextView emotionView7 = findViewById(R.id.emotion7);
        final TextView emotionView8 = findViewById(R.id.emotion8);
        final TextView emotionView9 = findViewById(R.id.emotion9);
        final TextView emotionView10 = findViewById(R.id.emotion10);
        final TextView emotionView11 = findViewById(R.id.emotion11);
        final TextView distressView1 = findViewById(R.id.anxiety1);
        final TextView situationView = findViewById(R.id.situation2);
        // The view with id alternativeThoughts2 is filled from the negativethoughts column, not
        // from the outcome column.
        final TextView negativeThoughtsView = findViewById(R.id.alternativeThoughts2);
        final TextView distortionView1 = findViewById(R.id.distortion1);
        final TextView distortionView2 = findViewById(R.id.distortion2);
        final TextView distortionView3 = findViewById(R.id.distortion3);
        final TextView distortionView4 = findViewById(R.id.distortion4);
        final TextView distortionView5 = findViewById(R.id.distortion5);
        final TextView distortionView6 = findViewById(R.id.distortion6);
        final TextView distortionView7 = findViewById(R.id.distortion7);
        final TextView distortionView8 = findViewById(R.id.distortion8);
        final TextView distortionView9 = findViewById(R.id.distortion9);
        final TextView distortionView10 = findViewById(R.id.distortion10);
        final TextView distortionView11 = findViewById(R.id.distortion11);
        final TextView distortionView12 = findViewById(R.id.distortion12);
        final TextView distortionView13 = findViewById(R.id.distortion13);
        final TextView distortionView14 = findViewById(R.id.distortion14);
        final TextView challengesView = findViewById(R.id.challenges2);
        final TextView outcomeView = findViewById(R.id.outcome2);
        final TextView distressView2 = findViewById(R.id.anxiety2);

        // Opened before any query and kept open for later deletes until onDestroy.
        diaryDb = new DiaryDatabase(this);
        diaryDb.open();

        // The cursor is read without a move call, so this relies on queryEntry returning it
        // already on the entry's row. startManagingCursor lets the activity look after the cursor
        // through its lifecycle.
        Cursor cursor = diaryDb.queryEntry(entryId);
        startManagingCursor(cursor);
        // Each view gets the text of one column, looked up by name, so every name here must match
        // a column the query returns. The column order in the query does not matter.
        dateView.setText(cursor.getString(cursor.getColumnIndex("date")));
        titleView.setText(cursor.getString(cursor.getColumnIndex("title")));
        emotionView1.setText(cursor.getString(cursor.getColumnIndex("emotion1")));
        emotionView2.setText(cursor.getString(cursor.getColumnIndex("emotion2")));
        emotionView3.setText(cursor.getString(cursor.getColumnIndex("emotion3")));
        emotionView4.setText(cursor.getString(cursor.getColumnIndex("emotion4")));
        emotionView5.setText(cursor.getString(cursor.getColumnIndex("emotion5")));
        emotionView6.setText(cursor.getString(cursor.getColumnIndex("emotion6")));
        emotionView7.setText(cursor.getString(cursor.getColumnIndex("emotion7")));
        emotionView8.setText(cursor.getString(cursor.getColumnIndex("emotion8")));
        emotionView9.setText(cursor.getString(cursor.getColumnIndex("emotion9")));
        emotionView10.setText(cursor.getString(cursor.getColumnIndex("emotion10")));
        emotionView11.setText(cursor.getString(cursor.getColumnIndex("emotion11")));
        // Distress levels arrive as text, so the unset marker is later compared as the string "-1"
        // and not as a number.
        distressView1.setText(cursor.getString(cursor.getColumnIndex("distress1")));
        situationView.setText(cursor.getString(cursor.getColumnIndex("situation")));
        negativeThoughtsView.setText(cursor.getString(cursor.getColumnIndex("negativethoughts")));
        distortionView1.setText(cursor.getString(cursor.getColumnIndex("distortion1")));
        distortionView2.setText(cursor.getString(cursor.getColumnIndex("distortion2")));
        distortionView3.setText(cursor.getString(cursor.getColumnIndex("distortion3")));
        distortionView4.setText(cursor.getString(cursor.getColumnIndex("distortion4")));
        distortionView5.setText(cursor.getString(cursor.getColumnIndex("distortion5")));
        distortionView6.setText(cursor.getString(cursor.getColumnIndex("distortion6")));
        distortionView7.setText(cursor.getString(cursor.getColumnIndex("distortion7")));
        distortionView8.setText(cursor.getString(cursor.getColumnIndex("distortion8")));
        distortionView9.setText(cursor.getString(cursor.getColumnIndex("distortion9")));
        distortionView10.setText(cursor.getString(cursor.getColumnIndex("distortion10")));
        distortionView11.setText(cursor.getString(cursor.getColumnIndex("distortion11")));
        distortionView12.setText(cursor.getString(cursor.getColumnIndex("distortion12")));
        distortionView13.setText(cursor.getString(cursor.getColumnIndex("distortion13")));
        distortionView14.setText(cursor.getString(cursor.getColumnIndex("distortion14")));
        challengesView.setText(cursor.getString(cursor.getColumnIndex("challenges")));
        outcomeView.setText(cursor.getString(cursor.getColumnIndex("outcome")));
        distressView2.setText(cursor.getString(cursor.getColumnIndex("distress2")));

        // if the title is empty, then don't show the corresponding view
        if (titleView.getText().toString().isEmpty()) {
            titleView.setVisibility(View.GONE);
        }

        // Empty fields are hidden with GONE rather than INVISIBLE, so the fields that remain close
        // up with no gaps. A null column value also ends up as empty text and is hidden the same
        // way. The date view has no such check and is always shown.
        if (emotionView1.getText().toString().isEmpty()) {
            emotionView1.setVisibility(View.GONE);
        }

        if (emotionView2.getText().toString().isEmpty()) {
            emotionView2.setVisibility(View.GONE);
        }

        if (emotionView3.getText().toString().isEmpty()) {
            emotionView3.setVisibility(View.GONE);
        }
        if (emotionView4.getText().toString().isEmpty()) {
            emotionView4.setVisibility(View.GONE);
        }
        if (emotionView5.getText().toString().isEmpty()) {
            emotionView5.setVisibility(View.GONE);
        }
        if (emotionView6.getText().toString().isEmpty()) {
            emotionView6.setVisibility(View.GONE);
        }
        if (emotionView7.getText().toString().isEmpty()) {
            emotionView7.setVisibility(View.GONE);
        }
        if (emotionView8.getText().toString().isEmpty()) {
            emotionView8.setVisibility(View.GONE);
        }
        if (emotionView9.getText().toString().isEmpty()) {
            emotionView9.setVisibility(View.GONE);
        }
        if (emotionView10.getText().toString().isEmpty()) {
            emotionView10.setVisibility(View.GONE);
        }
        if (emotionView11.getText().toString().isEmpty()) {
            emotionView11.setVisibility(View.GONE);
        }

        // -1 means the anxiety level was not set
        if (distressView1.getText().toString().equals("-1")) {
            distressView1.setVisibility(View.GONE);
        }

        // The situation and thought text use the same empty check as the emotions. Whitespace-only
        // text is not empty, so it stays visible.
        if (situationView.getText().toString().isEmpty()) {
            situationView.setVisibility(View.GONE);
        }

        if (negativeThoughtsView.getText().toString().isEmpty()) {
            negativeThoughtsView.setVisibility(View.GONE);
        }

        // Each of the fourteen distortion views is checked on its own, so a filled distortion
        // shows even when earlier ones are empty. For example, if only distortion3 is set, just
        // that one view stays visible.
        if (distortionView1.getText().toString().isEmpty()) {
            distortionView1.setVisibility(View.GONE);
        }

        if (distortionView2.getText().toString().isEmpty()) {
            distortionView2.setVisibility(View.GONE);
        }

        if (distortionView3.getText().toString().isEmpty()) {
            distortionView3.setVisibility(View.GONE);
        }

        if (distortionView4.getText().toString().isEmpty()) {
            distortionView4.setVisibility(View.GONE);
        }

        if (distortionView5.getText().toString().isEmpty()) {
            distortionView5.setVisibility(View.GONE);
        }

        if (distortionView6.getText().toString().isEmpty()) {
            distortionView6.setVisibility(View.GONE);
        }

        if (distortionView7.getText().toString().isEmpty()) {
            distortionView7.setVisibility(View.GONE);
        }

        if (distortionView8.getText().toString().isEmpty()) {
            distortionView8.setVisibility(View.GONE);
        }

        if (distortionView9.getText().toString().isEmpty()) {
            distortionView9.setVisibility(View.GONE);
        }

        if (distortionView10.getText().toString().isEmpty()) {
            distortionView10.setVisibility(View.GONE);
        }

        if (distortionView11.getText().toString().isEmpty()) {
            distortionView11.setVisibility(View.GONE);
        }

        if (distortionView12.getText().toString().isEmpty()) {
            distortionView12.setVisibility(View.GONE);
        }

        if (distortionView13.getText().toString().isEmpty()) {
            distortionView13.setVisibility(View.GONE);
        }

        if (distortionView14.getText().toString().isEmpty()) {
            distortionView14.setVisibility(View.GONE);
        }

        if (challengesView.getText().toString().isEmpty()) {
            challengesView.setVisibility(View.GONE);
        }

        if (outcomeView.getText().toString().isEmpty()) {
            outcomeView.setVisibility(View.GONE);
        }

        // The final level uses the same -1 marker as the initial one. Any other stored value,
        // including "0", is shown.
        if (distressView2.getText().toString().equals("-1")) {
            distressView2.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the edit and delete actions; returning true makes the menu appear.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_edit_entry, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Edit and delete both act on entryId, and returning true marks the item as handled.
            case R.id.action_edit:
                openEditor();
                return true;
            case R.id.action_delete:
                showDeleteConfirmation();
                return true;
            default:
                // Any other item, such as a home arrow, is left to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate once the superclass has finished its own
        // teardown.
        diaryDb.close();
    }
}
