/*
 * Shows the screen for writing or editing one diary entry and copies each value the user sets into
 * the private "DIARYDATA" preferences. onCreateView inflates the layout, stores today's date,
 * hides the emotion and score views, and saves the title and situation when their field loses
 * focus. When the launching intent carries an "Edit" extra, it fills the views from the database
 * row with the id in "EditID". The two buttons open EmotionDialog and DistressDialog with this
 * fragment as target, and their answers come back through onActivityResult. That method updates
 * the views and the same preference keys.
 */
package app.diary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

/**
 * Represents a diary entry
 */
public class DiaryEntryFragment extends Fragment {

	/**
	 * Set only in edit mode, where it is opened to load the entry; it stays null otherwise, which
	 * is what onDestroy checks before closing it.
	 */
	private DiaryDatabase dbHelper;

	/**
	 * Receives results from the two dialogs launched in onCreateView, keyed by the request code
	 * given to setTargetFragment: 1 for the distress score, 2 for the emotion list. Any other
	 * request code, or a result code other than RESULT_OK, changes nothing. Both branches write to
	 * the "DIARYDATA" preferences that the emotion button reads back.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				// Reads the "score" extra and keeps it in two forms: shown as text and stored as
				// an int under DISTRESS1. For example, 7 becomes the text "7" and the stored value
				// 7.
				int distressValue = data.getExtras().getInt("score");
				String distressString = Integer.toString(distressValue);

				final TextView difficultyTextView = getView().findViewById(IdRes.distress_score);

				// The score view starts INVISIBLE in onCreateView, so the first returned score is
				// what reveals it.
				difficultyTextView.setVisibility(View.VISIBLE);
				difficultyTextView.setText(distressString);

				SharedPreferences diaryData = getActivity().getSharedPreferences("DIARYDATA", Context.MODE_PRIVATE);
				SharedPreferences.Editor diaryDataEdit = diaryData.edit();
				diaryDataEdit.putInt("DISTRESS1", distressValue);
				diaryDataEdit.commit();

			}
			break;

		case 2:
			if (resultCode == Activity.RESULT_OK) {

				Bundle extras = data.getExtras();
				ArrayList<Integer> emotionindices = new ArrayList();
				// The dialog returns the chosen emotions as positions in an integer list under
				// "emotions"; this list replaces the empty one created on the line above.
				emotionindices = extras.getIntegerArrayList("emotions");

				SharedPreferences diaryData = getActivity().getSharedPreferences("DIARYDATA", Context.MODE_PRIVATE);
				SharedPreferences.Editor diaryDataEdit = diaryData.edit();

				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

				getActivity().getRequestedOrientation();
				// Maps the display's current rotation to the matching fixed orientation and
				// requests it, so the activity stays in the orientation it had when the emotions
				// came back. Rotation 0 gives portrait, 90 landscape, 180 reverse portrait, and
				// 270 or any other value reverse landscape.
				int rotation = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
						.getRotation();
				int orientation = 0;
				switch (rotation) {
				case Surface.ROTATION_0:
					orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;
				case Surface.ROTATION_90:
					orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					break;

				case Surface.ROTATION_180:
					orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				case Surface.ROTATION_270:
				default:
					orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				}

				getActivity().setRequestedOrientation(orientation);

				final TextView emotion1TextView = getView().findViewById(IdRes.emotion1);
				final TextView emotion2TextView = getView().findViewById(IdRes.emotion2);

				final TextView emotion3TextView = getView().findViewById(IdRes.emotion3);
				final TextView emotion4TextView = getView().findViewById(IdRes.emotion4);
				final TextView emotion5TextView = getView().findViewById(IdRes.emotion5);
				final TextView emotion6TextView = getView().findViewById(IdRes.emotion6);

				final TextView emotion7TextView = getView().findViewById(IdRes.emotion7);
				final TextView emotion8TextView = getView().findViewById(IdRes.emotion8);
				final TextView emotion9TextView = getView().findViewById(IdRes.emotion9);
				final TextView emotion10TextView = getView().findViewById(IdRes.emotion10);

				final TextView emotion11TextView = getView().findViewById(IdRes.emotion11);

				// List positions map to views and keys in this fixed order, not one-to-one by
				// number: 0 is emotion3, 1 emotion5, 2 emotion6, 3 emotion4, 4 emotion7, 5
				// emotion8, 6 emotion9, 7 emotion10, 8 emotion1, 9 emotion2 and 10 emotion11. Each
				// chosen position shows its view and stores its string resource text under its
				// key. The emotion button later treats a non-empty key as selected.
				if (emotionindices.contains(0)) {
					emotion3TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION3", getString(StringRes.emotion3));
					diaryDataEdit.commit();
				}
				if (emotionindices.contains(1)) {
					emotion5TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION5", getString(StringRes.emotion5));
					diaryDataEdit.commit();
				}
				if (emotionindices.contains(2)) {
					emotion6TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION6", getString(StringRes.emotion6));
					diaryDataEdit.commit();
				}
				if (emotionindices.contains(3)) {
					emotion4TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION4", getString(StringRes.emotion4));
					diaryDataEdit.commit();
				}
				if (emotionindices.contains(4)) {
					emotion7TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION7", getString(StringRes.emotion7));
					diaryDataEdit.commit();
				}
				if (emotionindices.contains(5)) {
					emotion8TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION8", getString(StringRes.emotion8));
					diaryDataEdit.commit();
				}
				if (emotionindices.contains(6)) {
					emotion9TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION9", getString(StringRes.emotion9));
					diaryDataEdit.commit();
				}
				if (emotionindices.contains(7)) {
					emotion10TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION10", getString(StringRes.emotion10));
					diaryDataEdit.commit();
				}
				if (emotionindices.contains(8)) {
					emotion1TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION1", getString(StringRes.emotion1));
					diaryDataEdit.commit();
				}
				if (emotionindices.contains(9)) {
					emotion2TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION2", getString(StringRes.emotion2));
					diaryDataEdit.commit();
				}
				if (emotionindices.contains(10)) {
					emotion11TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION11", getString(StringRes.emotion11));
					diaryDataEdit.commit();
				}
				// This second pass hides and clears every emotion not in the list, so each of the
				// eleven keys ends up holding either its label or an empty string. For example, a
				// list of [0, 8] leaves emotion3 and emotion1 visible with their labels and sets
				// the other nine keys to "". Positions outside 0 to 10 are ignored, and an empty
				// list hides all eleven.
				if (!emotionindices.contains(0)) {
					emotion3TextView.setVisibility(View.GONE);
					diaryDataEdit.putString("EMOTION3", "");
					diaryDataEdit.commit();
				}
				if (!emotionindices.contains(1)) {
					emotion5TextView.setVisibility(View.GONE);
					diaryDataEdit.putString("EMOTION5", "");
					diaryDataEdit.commit();
				}
				if (!emotionindices.contains(2)) {
					emotion6TextView.setVisibility(View.GONE);
					diaryDataEdit.putString("EMOTION6", "");
					diaryDataEdit.commit();
				}
				if (!emotionindices.contains(3)) {
					emotion4TextView.setVisibility(View.GONE);
					diaryDataEdit.putString("EMOTION4", "");
					diaryDataEdit.commit();
				}
				if (!emotionindices.contains(4)) {
					emotion7TextView.setVisibility(View.GONE);
					diaryDataEdit.putString("EMOTION7", "");
					diaryDataEdit.commit();
				}
				if (!emotionindices.contains(5)) {
					emotion8TextView.setVisibility(View.GONE);
					diaryDataEdit.putString("EMOTION8", "");
					diaryDataEdit.commit();
				}
				if (!emotionindices.contains(6)) {
					emotion9TextView.setVisibility(View.GONE);
					diaryDataEdit.putString("EMOTION9", "");
					diaryDataEdit.commit();
				}
				if (!emotionindices.contains(7)) {
					emotion10TextView.setVisibility(View.GONE);
					diaryDataEdit.putString("EMOTION10", "");
					diaryDataEdit.commit();
				}
				if (!emotionindices.contains(8)) {
					emotion1TextView.setVisibility(View.GONE);
					diaryDataEdit.putString("EMOTION1", "");
					diaryDataEdit.commit();

				}
				if (!emotionindices.contains(9)) {
					emotion2TextView.setVisibility(View.GONE);
					diaryDataEdit.putString("EMOTION2", "");
					diaryDataEdit.commit();
				}
				if (!emotionindices.contains(10)) {
					emotion11TextView.setVisibility(View.GONE);
					diaryDataEdit.putString("EMOTION11", "");
					diaryDataEdit.commit();
				}
			}

		}
	}

	/**
	 * Builds the entry screen in an order the later steps rely on: look up views, wire the dialog
	 * buttons, show and store today's date, hide every emotion and the score, and add the focus
	 * listeners. Only after all that does an edit request copy the stored entry into the views and
	 * preferences, so the loaded values override the defaults set earlier.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Create and inflate layout
		final View entryView = inflater.inflate(LayoutRes.diary_entry, container, false);

		// Retrieve all of the buttons and text fields
		final EditText diaryEditTitle = entryView.findViewById(IdRes.entry_title);
		final EditText diaryEditSituation = entryView.findViewById(IdRes.entry_situation);
		final TextView diaryDateText = entryView.findViewById(IdRes.entry_date);

		final TextView emotion1TextView = entryView.findViewById(IdRes.emotion1);
		final TextView emotion2TextView = entryView.findViewById(IdRes.emotion2);
		final TextView emotion3TextView = entryView.findViewById(IdRes.emotion3);
		final TextView emotion4TextView = entryView.findViewById(IdRes.emotion4);
		final TextView emotion5TextView = entryView.findViewById(IdRes.emotion5);
		final TextView emotion6TextView = entryView.findViewById(IdRes.emotion6);
		final TextView emotion7TextView = entryView.findViewById(IdRes.emotion7);
		final TextView emotion8TextView = entryView.findViewById(IdRes.emotion8);
		final TextView emotion9TextView = entryView.findViewById(IdRes.emotion9);
		final TextView emotion10TextView = entryView.findViewById(IdRes.emotion10);
		final TextView emotion11TextView = entryView.findViewById(IdRes.emotion11);
		final TextView difficultyTextView = entryView.findViewById(IdRes.distress_score);

		final Button emotionButton = entryView.findViewById(IdRes.emotion_button);
		final Button difficultyButton = entryView.findViewById(IdRes.distress_button);

		// Launch the emotion dialog
		emotionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Rebuilds the selection from the preferences on each press: an emotion counts as
				// selected when its stored key is non-empty, which matches what onActivityResult
				// and the edit load write. Missing keys default to "", so on a fresh start nothing
				// is selected.
				SharedPreferences diaryData = getActivity().getSharedPreferences("DIARYDATA", Context.MODE_PRIVATE);
				String emotion1 = diaryData.getString("EMOTION1", "");
				String emotion2 = diaryData.getString("EMOTION2", "");
				String emotion3 = diaryData.getString("EMOTION3", "");
				String emotion4 = diaryData.getString("EMOTION4", "");
				String emotion5 = diaryData.getString("EMOTION5", "");
				String emotion6 = diaryData.getString("EMOTION6", "");
				String emotion7 = diaryData.getString("EMOTION7", "");
				String emotion8 = diaryData.getString("EMOTION8", "");
				String emotion9 = diaryData.getString("EMOTION9", "");
				String emotion10 = diaryData.getString("EMOTION10", "");
				String emotion11 = diaryData.getString("EMOTION11", "");

				boolean emotion1visible = true;
				if (emotion1.equals("")) {
					emotion1visible = false;
				}
				boolean emotion2visible = true;
				if (emotion2.equals("")) {
					emotion2visible = false;
				}
				boolean emotion3visible = true;
				if (emotion3.equals("")) {
					emotion3visible = false;
				}
				boolean emotion4visible = true;
				if (emotion4.equals("")) {
					emotion4visible = false;
				}
				boolean emotion5visible = true;
				if (emotion5.equals("")) {
					emotion5visible = false;
				}
				boolean emotion6visible = true;
				if (emotion6.equals("")) {
					emotion6visible = false;
				}
				boolean emotion7visible = true;
				if (emotion7.equals("")) {
					emotion7visible = false;
				}
				boolean emotion8visible = true;
				if (emotion8.equals("")) {
					emotion8visible = false;
				}
				boolean emotion9visible = true;
				if (emotion9.equals("")) {
					emotion9visible = false;
				}
				boolean emotion10visible = true;
				if (emotion10.equals("")) {
					emotion10visible = false;
				}
				boolean emotion11visible = true;
				if (emotion11.equals("")) {
					emotion11visible = false;
				}

				// Store visible elements into a Bundle for passing into
				// EmotionDialog
				Bundle bundle = new Bundle();
				bundle.putBoolean("emotion1visible", emotion1visible);
				bundle.putBoolean("emotion2visible", emotion2visible);
				bundle.putBoolean("emotion3visible", emotion3visible);
				bundle.putBoolean("emotion4visible", emotion4visible);
				bundle.putBoolean("emotion5visible", emotion5visible);
				bundle.putBoolean("emotion6visible", emotion6visible);
				bundle.putBoolean("emotion7visible", emotion7visible);
				bundle.putBoolean("emotion8visible", emotion8visible);
				bundle.putBoolean("emotion9visible", emotion9visible);
				bundle.putBoolean("emotion10visible", emotion10visible);
				bundle.putBoolean("emotion11visible", emotion11visible);

				EmotionDialog dialog = new EmotionDialog();
				dialog.setArguments(bundle);
				// Request code 2 sends the dialog's answer to the emotion branch of
				// onActivityResult.
				dialog.setTargetFragment(DiaryEntryFragment.this, 2);
				dialog.show(getParentFragmentManager(), "emotions");
			}
		});

		// Launch the difficulty dialog
		difficultyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DistressDialog dialog = new DistressDialog();
				// Request code 1 sends the chosen score to the distress branch of
				// onActivityResult.
				dialog.setTargetFragment(DiaryEntryFragment.this, 1);
				dialog.show(getParentFragmentManager().beginTransaction(), "distress");
			}
		});

		// Set current date
		DateFormat currentDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
		Calendar cal = Calendar.getInstance();
		String currentDate = currentDateFormat.format(cal.getTime());
		diaryDateText.setText(currentDate);

		// DATE is written on every view creation, before any edit data is loaded; an edit request
		// later rewrites the key with this same value.
		SharedPreferences diaryData = getActivity().getSharedPreferences("DIARYDATA", Context.MODE_PRIVATE);
		SharedPreferences.Editor diaryDataEdit = diaryData.edit();
		diaryDataEdit.putString("DATE", currentDate);
		diaryDataEdit.commit();

		// emotion elements are hidden by default unless editing an existing
		// entry
		emotion1TextView.setVisibility(View.GONE);
		emotion2TextView.setVisibility(View.GONE);
		emotion3TextView.setVisibility(View.GONE);
		emotion4TextView.setVisibility(View.GONE);
		emotion5TextView.setVisibility(View.GONE);
		emotion6TextView.setVisibility(View.GONE);
		emotion7TextView.setVisibility(View.GONE);
		emotion8TextView.setVisibility(View.GONE);
		emotion9TextView.setVisibility(View.GONE);
		emotion10TextView.setVisibility(View.GONE);
		emotion11TextView.setVisibility(View.GONE);
		// INVISIBLE rather than GONE keeps the score's space in the layout while no score is set.
		difficultyTextView.setVisibility(View.INVISIBLE);

		// The title is saved to preferences only when its field loses focus, so text still being
		// typed in the focused field is not yet stored; the situation field below works the same
		// way.
		diaryEditTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == false) {
					// v is the field this listener is attached to, and findViewById on a view
					// returns that view when its own id matches, so this is the same EditText.
					final EditText diaryEditTitle = v.findViewById(IdRes.entry_title);
					SharedPreferences diaryData = getActivity().getSharedPreferences("DIARYDATA", Context.MODE_PRIVATE);
					SharedPreferences.Editor diaryDataEdit = diaryData.edit();
					diaryDataEdit.putString("TITLE", diaryEditTitle.getText().toString());
					diaryDataEdit.commit();

				}

			}

		});

		diaryEditSituation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == false) {
					final EditText diaryEditSituation = v.findViewById(IdRes.entry_situation);
					SharedPreferences diaryData = getActivity().getSharedPreferences("DIARYDATA", Context.MODE_PRIVATE);
					SharedPreferences.Editor diaryDataEdit = diaryData.edit();
					diaryDataEdit.putString("SITUATION", diaryEditSituation.getText().toString());
					diaryDataEdit.commit();
				}

			}

		});

		// Populate items in Edit Screen if it is actually an Edit request
		if (getActivity().getIntent().getExtras() != null) {
			if (getActivity().getIntent().getExtras().containsKey("Edit")) {
				final long primaryKey = getActivity().getIntent().getExtras().getLong("EditID");
				dbHelper = new DiaryDatabase(getActivity());
				dbHelper.open();
				Cursor diaryCursor = dbHelper.queryEntry(primaryKey);
				// The activity takes over this cursor's lifecycle, so it is not closed here.
				getActivity().startManagingCursor(diaryCursor);
				// A failure reading the date is ignored, leaving today's date in the label. The
				// title read below is handled the same way and leaves the field as inflated.
				try {
					diaryDateText.setText(diaryCursor.getString(diaryCursor.getColumnIndex("date")));
				} catch (Exception e) {
				}

				try {
					diaryEditTitle.setText(diaryCursor.getString(diaryCursor.getColumnIndex("title")));
				} catch (Exception e) {
				}

				// The stored score is text, and -1 means no score was set, so the view stays
				// hidden and DISTRESS1 is not written. Any other number, e.g. "4", is shown and
				// stored as 4; a non-numeric value makes parseInt throw.
				String distress1String = diaryCursor.getString(diaryCursor.getColumnIndex("distress1"));
				int distress1 = Integer.parseInt(distress1String);
				if (distress1 != -1) {
					difficultyTextView.setVisibility(View.VISIBLE);
					difficultyTextView.setText(distress1String);
					diaryDataEdit.putInt("DISTRESS1", distress1);
				}
				diaryEditSituation
						.setText(diaryCursor.getString(diaryCursor.getColumnIndex("situation")));
				// The loaded title and situation are copied into preferences here because the
				// focus listeners only save them after the user leaves a field.
				diaryDataEdit.putString("DATE", currentDate);
				diaryDataEdit.putString("TITLE", diaryEditTitle.getText().toString());
				diaryDataEdit.putString("SITUATION", diaryEditSituation.getText().toString());
				diaryDataEdit.commit();
				// Each non-empty emotion column shows its view and stores its label under the
				// matching key, in the same form onActivityResult writes, so the emotion dialog
				// opens with these preselected. An empty column leaves its view hidden and its key
				// unwritten.
				if (!diaryCursor.getString(diaryCursor.getColumnIndex("emotion1")).isEmpty()) {
					emotion1TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION1", getString(StringRes.emotion1));
					diaryDataEdit.commit();
				}
				if (!diaryCursor.getString(diaryCursor.getColumnIndex("emotion2")).isEmpty()) {
					emotion2TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION2", getString(StringRes.emotion2));
					diaryDataEdit.commit();
				}
				if (!diaryCursor.getString(diaryCursor.getColumnIndex("emotion3")).isEmpty()) {
					emotion3TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION3", getString(StringRes.emotion3));
					diaryDataEdit.commit();
				}
				if (!diaryCursor.getString(diaryCursor.getColumnIndex("emotion4")).isEmpty()) {
					emotion4TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION4", getString(StringRes.emotion4));
					diaryDataEdit.commit();
				}
				if (!diaryCursor.getString(diaryCursor.getColumnIndex("emotion5")).isEmpty()) {
					emotion5TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION5", getString(StringRes.emotion5));
					diaryDataEdit.commit();
				}
				if (!diaryCursor.getString(diaryCursor.getColumnIndex("emotion6")).isEmpty()) {
					emotion6TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION6", getString(StringRes.emotion6));
					diaryDataEdit.commit();
				}
				if (!diaryCursor.getString(diaryCursor.getColumnIndex("emotion7")).isEmpty()) {
					emotion7TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION7", getString(StringRes.emotion7));
					diaryDataEdit.commit();
				}
				if (!diaryCursor.getString(diaryCursor.getColumnIndex("emotion8")).isEmpty()) {
					emotion8TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION8", getString(StringRes.emotion8));
					diaryDataEdit.commit();
				}
				if (!diaryCursor.getString(diaryCursor.getColumnIndex("emotion9")).isEmpty()) {
					emotion9TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION9", getString(StringRes.emotion9));
					diaryDataEdit.commit();
				}
				if (!diaryCursor.getString(diaryCursor.getColumnIndex("emotion10")).isEmpty()) {
					emotion10TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION10", getString(StringRes.emotion10));
					diaryDataEdit.commit();
				}
				if (!diaryCursor.getString(diaryCursor.getColumnIndex("emotion11")).isEmpty()) {
					emotion11TextView.setVisibility(View.VISIBLE);
					diaryDataEdit.putString("EMOTION11", getString(StringRes.emotion11));
					diaryDataEdit.commit();
				}

			}
		}

		return entryView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Opened in edit mode only.
		if (dbHelper != null) {
			dbHelper.close();
		}
	}

}
