/*
 * Drives the outcome step of a thought diary entry, where the user writes an outcome and picks a
 * second distress level, and then saves the whole entry through DiaryDatabase. Every field of the
 * draft lives in the DIARYDATA shared preferences: this screen writes OUTCOME and DISTRESS2 there
 * as they change. Save reads all fields back, inserts or updates a row depending on the host
 * activity's Edit extra, clears the draft and starts the main activity. When opened for editing,
 * it first loads the row's outcome and distress level into the view and the draft.
 */
package app.diary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormelin.anxiety.Diary.CBTAssistantMainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StudyTracker;

/**
 * @brief The thought diary assistant fragment
 * 
 */
public class ThoughtDiaryFragment extends Fragment {

	/**
	 * Opened and closed inside each Save click.
	 */
	private DiaryDatabase diary;
	/**
	 * Held open from onCreateView in edit mode until onDestroy, because the cursor read from it is
	 * handed to the activity to manage.
	 */
	private DiaryDatabase diaryForEdit;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 3 is the request code set on the DistressDialog below; other codes and non-OK results
		// are ignored.
		if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();
			// score is the tapped list position from DistressDialog, so the first item gives 0 and
			// shows as "0".
			int score = extras.getInt("score");
			String scoreString = Integer.toString(score);

			TextView numericDistress2 = getView().findViewById(IdRes.numericDistress2);
			numericDistress2.setVisibility(View.VISIBLE);
			numericDistress2.setText(scoreString);

			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Toggling shows the soft keyboard if it is hidden and hides it if it is shown.
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

			SharedPreferences sp = getActivity().getSharedPreferences("DIARYDATA", android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			// Stored in the draft so Save picks it up; commit writes synchronously.
			editor.putInt("DISTRESS2", score);
			editor.commit();
		}


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View mainView = inflater.inflate(LayoutRes.diaryOutcome, container, false);

		final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

		// make use of the views
		Button saveButton = mainView.findViewById(IdRes.saveButton);
		Button distressButton = mainView.findViewById(IdRes.distressButton);
		EditText outcome = mainView.findViewById(IdRes.outcome);
		TextView numericDistress2 = mainView.findViewById(IdRes.numericDistress2);


		// Show the distress dialog; its result arrives in onActivityResult with request code 3.
		distressButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				DistressDialog distressDialog = new DistressDialog();
				// Request code 3 routes the chosen level to the first branch of onActivityResult.
				distressDialog.setTargetFragment(ThoughtDiaryFragment.this, 3);
				distressDialog.show(getParentFragmentManager(), "distress2");
			}
		});

		// Stays hidden until a level is chosen or loaded; INVISIBLE keeps its layout space.
		numericDistress2.setVisibility(View.INVISIBLE);

		// Do the following when save is pressed.
		saveButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Reads the draft that earlier screens and this one filled in. Absent strings
				// become empty and absent distress levels become -1.
				SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DIARYDATA", android.content.Context.MODE_PRIVATE);

				String emotion1 = sharedPreferences.getString("EMOTION1", "");
				String emotion2 = sharedPreferences.getString("EMOTION2", "");
				String emotion3 = sharedPreferences.getString("EMOTION3", "");
				String emotion4 = sharedPreferences.getString("EMOTION4", "");
				String emotion5 = sharedPreferences.getString("EMOTION5", "");
				String emotion6 = sharedPreferences.getString("EMOTION6", "");
				String emotion7 = sharedPreferences.getString("EMOTION7", "");
				String emotion8 = sharedPreferences.getString("EMOTION8", "");
				String emotion9 = sharedPreferences.getString("EMOTION9", "");
				String emotion10 = sharedPreferences.getString("EMOTION10", "");
				String emotion11 = sharedPreferences.getString("EMOTION11", "");

				// Preference DISTORTIONn feeds variable distortion(n-1), matching the argument
				// numbering that insertEntry and updateEntry expect.
				String distortion0 = sharedPreferences.getString("DISTORTION1", "");
				String distortion1 = sharedPreferences.getString("DISTORTION2", "");
				String distortion2 = sharedPreferences.getString("DISTORTION3", "");
				String distortion3 = sharedPreferences.getString("DISTORTION4", "");
				String distortion4 = sharedPreferences.getString("DISTORTION5", "");
				String distortion5 = sharedPreferences.getString("DISTORTION6", "");
				String distortion6 = sharedPreferences.getString("DISTORTION7", "");

				String distortion7 = sharedPreferences.getString("DISTORTION8", "");
				String distortion8 = sharedPreferences.getString("DISTORTION9", "");
				String distortion9 = sharedPreferences.getString("DISTORTION10", "");
				String distortion10 = sharedPreferences.getString("DISTORTION11", "");
				String distortion11 = sharedPreferences.getString("DISTORTION12", "");
				String distortion12 = sharedPreferences.getString("DISTORTION13", "");
				String distortion13 = sharedPreferences.getString("DISTORTION14", "");

				String date = sharedPreferences.getString("DATE", "");
				String title = sharedPreferences.getString("TITLE", "");
				int distress1 = sharedPreferences.getInt("DISTRESS1", -1);
				String situation = sharedPreferences.getString("SITUATION", "");
				String thoughts = sharedPreferences.getString("NEGATIVETHOUGHTS", "");
				String challenges = sharedPreferences.getString("CHALLENGES", "");
				String outcome = sharedPreferences.getString("OUTCOME", "");
				int distress2 = sharedPreferences.getInt("DISTRESS2", -1);

				// determine if we add the data or update it.
				Boolean edit = false;
				// Any failure, such as an intent with no extras, leaves edit false, so the entry
				// is inserted as new.
				try {edit = getActivity().getIntent().getExtras().getBoolean("Edit");} catch(Exception e) {};

				if (edit) {
					firebaseAnalytics.logEvent("ThoughtDiaryEdit", null);
					// get the ID of the entry being edited
					long id = getActivity().getIntent().getExtras().getLong("EditID");			
					diary = new DiaryDatabase(getActivity().getBaseContext());
					diary.open();		
					diary.updateEntry(id, date, title, distress1, situation, thoughts, challenges, outcome, distress2, emotion1, emotion2, emotion3,emotion4, emotion5, emotion6, emotion7, emotion8, emotion9, emotion10, emotion11, distortion0, distortion1, distortion2, distortion3, distortion4, distortion5, distortion6,distortion7, distortion8, distortion9, distortion10, distortion11, distortion12, distortion13);
				}
				else 
				{
					StudyTracker tracker = new StudyTracker(getActivity());
					tracker.logEvent("ThoughtDiaryEntry_Save", -1);
					firebaseAnalytics.logEvent("ThoughtDiarySave", null);
					diary = new DiaryDatabase(getActivity().getBaseContext());
					diary.open();		
					diary.insertEntry(date, title, distress1, situation, thoughts, challenges, outcome, distress2, emotion1, emotion2, emotion3,emotion4, emotion5, emotion6, emotion7, emotion8, emotion9, emotion10, emotion11, distortion0, distortion1, distortion2, distortion3, distortion4, distortion5, distortion6,distortion7, distortion8, distortion9, distortion10, distortion11, distortion12, distortion13);		

				}
				// Runs after either branch, so the row is written before the draft is cleared
				// below.
				diary.close();

				// reset the values in the shared preferences.
				SharedPreferences.Editor editor = sharedPreferences.edit();
				// Resets each field to the same defaults the reads above use, so the next entry
				// starts empty and both distress levels go back to -1.
				editor.putString("DATE", "");
				editor.putString("TITLE", "");
				editor.putInt("DISTRESS1", -1);
				editor.putString("SITUATION", "");
				editor.putString("NEGATIVETHOUGHTS", "");
				editor.putString("CHALLENGES", "");
				editor.putString("OUTCOME", "");
				editor.putInt("DISTRESS2", -1);
				editor.putString("EMOTION1", "");
				editor.putString("EMOTION2", "");
				editor.putString("EMOTION3", "");
				editor.putString("EMOTION4", "");
				editor.putString("EMOTION5", "");
				editor.putString("EMOTION6", "");
				editor.putString("EMOTION7", "");
				editor.putString("EMOTION8", "");
				editor.putString("EMOTION9", "");
				editor.putString("EMOTION10", "");
				editor.putString("EMOTION11", "");
				editor.putString("DISTORTION1","");
				editor.putString("DISTORTION2","");
				editor.putString("DISTORTION3","");
				editor.putString("DISTORTION4","");
				editor.putString("DISTORTION5","");
				editor.putString("DISTORTION6","");
				editor.putString("DISTORTION7","");
				editor.putString("DISTORTION8","");
				editor.putString("DISTORTION9","");
				editor.putString("DISTORTION10","");
				editor.putString("DISTORTION11","");
				editor.putString("DISTORTION12","");
				editor.putString("DISTORTION13","");
				editor.putString("DISTORTION14","");
				editor.commit();


				// Starts a new main activity; this activity is not finished here.
				Intent myIntent = new Intent(getActivity(), CBTAssistantMainActivity.class);
				startActivity(myIntent);

			}
		});


		// watch for any change in the outcome field
		outcome.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			// Writes the draft on every keystroke, so Save sees the latest text even if focus
			// never leaves the field.
			public void onTextChanged(CharSequence s, int start,
					int before, int count) 
			{		
				//update the outcome
				SharedPreferences sp = getActivity().getSharedPreferences("DIARYDATA", android.content.Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("OUTCOME", outcome.getText().toString());
				editor.commit();
			}

		});

		outcome.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				// Also writes on focus loss. v is the outcome field itself, so findViewById on it
				// returns that same view.
				if (hasFocus == false) {
					EditText output = v.findViewById(IdRes.outcome);
					SharedPreferences sp = getActivity().getSharedPreferences("DIARYDATA", android.content.Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("OUTCOME", output.getText().toString());
					editor.commit();
				}
			}
		});


		// if we arrived here by an edit we need to get the details of the entry
		Boolean editMode = false;
		// At this point edit mode depends only on the Edit key being present, while Save checks
		// the key's boolean value.
		if (getActivity().getIntent().getExtras() != null) {
			editMode = getActivity().getIntent().getExtras().containsKey("Edit");
		}

		if (editMode) {
			long id = getActivity().getIntent().getExtras().getLong("EditID");
			// open a database to get the diary data.
			diaryForEdit = new DiaryDatabase(getActivity());
			diaryForEdit.open();

			//get all the details
			Cursor cursor = diaryForEdit.queryEntry(id);
			// The activity deactivates and requeries this cursor along with its own lifecycle,
			// which is why diaryForEdit stays open until onDestroy.
			getActivity().startManagingCursor(cursor);

			SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DIARYDATA", android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			//put the entry data into shared prefs
			String distress2 = cursor.getString(cursor.getColumnIndex("distress2"));
			int distress = Integer.parseInt(distress2);
			// -1 is the unset default, so the label stays hidden and the draft keeps its value.
			if (distress != -1) {
				numericDistress2.setVisibility(View.VISIBLE);
				numericDistress2.setText(distress2);
				editor.putInt("DISTRESS2", distress);
			}

			try {
				// If reading the outcome fails, the field is left as it was.
				outcome.setText(cursor.getString(cursor.getColumnIndex("outcome")));}
			catch(Exception e) {};	

			// setText has already fired the text watcher; this write also covers the case where
			// the read above failed, so the draft always matches the field.
			editor.putString("OUTCOME", outcome.getText().toString());
			editor.commit();

		}


		return mainView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Opened in edit mode only.
		if (diaryForEdit != null) {
			diaryForEdit.close();
		}
	}


}
