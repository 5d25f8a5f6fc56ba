/*
 * Drives one diary page where the user records negative thoughts, picks cognitive distortions and
 * writes challenges, keeping a draft in the private SharedPreferences file "DIARYDATA".
 * onCreateView wires the buttons and fields and hides all fourteen distortion labels. When the
 * host activity's intent carries an "Edit" extra, it also loads the row named by "EditID" from
 * DiaryDatabase into both the views and the draft keys. The distortion button tells
 * DistortionDialog which DISTORTIONn keys are non-empty, and the dialog's answer returns through
 * onActivityResult with request code 1, which shows or hides each label and rewrites its key. The
 * sample-challenges dialog answers on request code 2 by filling the challenge field, whose
 * TextWatcher then saves CHALLENGES.
 */
package app.diary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormelin.anxiety.Diary.InstructionsCognitiveDistortions;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.ValueIds;

/**
 * The fragment's only field is the database handle; every other value is looked up again from the
 * layout or from SharedPreferences inside each callback.
 */
public class DistortionDiaryFragment
        extends Fragment {

    /**
     * Created and opened only in the edit branch of onCreateView and closed in onDestroy; it stays
     * null for a new entry, which is why onDestroy checks it before closing.
     */
    private DiaryDatabase mDatabase;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view to the container itself.
        View rootView = inflater.inflate(LayoutRes.o, container, false);

        //..Constants
        final String PREFS_DIARYDATA = "DIARYDATA";
        // Not declared final but captured by the anonymous listeners below, so it must stay
        // effectively final; assigning it again later would stop those inner classes from
        // compiling.
        int MODE = Context.MODE_PRIVATE;

        //..Get editable fields
        final EditText negativeThoughtsEditText = rootView.findViewById(IdRes.H3);
        // Both fields are final because listeners defined further down capture them.
        final EditText challengeEditText = rootView.findViewById(IdRes.K);

        //..Get buttons
        final Button distortionButton = rootView.findViewById(IdRes.L);
        final Button sampleChallengesButton = rootView.findViewById(IdRes.c4);
        final ImageButton instructionsButton = rootView.findViewById(IdRes.M);
        final ImageButton hatImageButton = rootView.findViewById(IdRes.I3);

        //..Views of Selected Distortions
        final LinearLayout linearLayoutCdt = rootView.findViewById(IdRes.v);
        // The fourteen labels pair by position with the keys DISTORTION1 to DISTORTION14 and with
        // the dialog's indices 0 to 13; onActivityResult looks up the same ids in the same order,
        // so both lists must change together.
        final TextView cognitiveDistortion1 = rootView.findViewById(IdRes.w);
        final TextView cognitiveDistortion2 = rootView.findViewById(IdRes.C);
        final TextView cognitiveDistortion3 = rootView.findViewById(IdRes.D);
        final TextView cognitiveDistortion4 = rootView.findViewById(IdRes.E);
        final TextView cognitiveDistortion5 = rootView.findViewById(IdRes.F);
        final TextView cognitiveDistortion6 = rootView.findViewById(IdRes.G);
        final TextView cognitiveDistortion7 = rootView.findViewById(IdRes.H);
        final TextView cognitiveDistortion8 = rootView.findViewById(IdRes.I);
        final TextView cognitiveDistortion9 = rootView.findViewById(IdRes.J);
        final TextView cognitiveDistortion10 = rootView.findViewById(IdRes.x);
        final TextView cognitiveDistortion11 = rootView.findViewById(IdRes.y);
        final TextView cognitiveDistortion12 = rootView.findViewById(IdRes.z);
        final TextView cognitiveDistortion13 = rootView.findViewById(IdRes.A);
        final TextView cognitiveDistortion14 = rootView.findViewById(IdRes.B);

        // Starts the instructions screen as a separate activity; no result comes back to this
        // fragment.
        instructionsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent instructionsIntent = new Intent(DistortionDiaryFragment.this.getActivity(), InstructionsCognitiveDistortions.class);
                startActivity(instructionsIntent);
            }
        });
        // Tints the button icon with the color resource ValueIds.p; SRC_ATOP keeps the icon's
        // alpha shape and replaces only its color.
        instructionsButton.getDrawable().setColorFilter(getResources().getColor(ValueIds.p), PorterDuff.Mode.SRC_ATOP);


        // The dialog is told what is stored in the draft keys, not what the labels show, so the
        // keys are read fresh on every click.
        distortionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //..Get Distortion Prefereneces
                SharedPreferences cdtsPref = getActivity().getSharedPreferences(PREFS_DIARYDATA, MODE);

                // A missing key defaults to the empty string, so a key never written counts the
                // same as one emptied by onActivityResult.
                String cd1 = cdtsPref.getString("DISTORTION1", "");
                String cd2 = cdtsPref.getString("DISTORTION2", "");
                String cd3 = cdtsPref.getString("DISTORTION3", "");
                String cd4 = cdtsPref.getString("DISTORTION4", "");
                String cd5 = cdtsPref.getString("DISTORTION5", "");
                String cd6 = cdtsPref.getString("DISTORTION6", "");
                String cd7 = cdtsPref.getString("DISTORTION7", "");
                String cd8 = cdtsPref.getString("DISTORTION8", "");
                String cd9 = cdtsPref.getString("DISTORTION9", "");
                String cd10 = cdtsPref.getString("DISTORTION10", "");
                String cd11 = cdtsPref.getString("DISTORTION11", "");
                String cd12 = cdtsPref.getString("DISTORTION12", "");
                String cd13 = cdtsPref.getString("DISTORTION13", "");
                String cd14 = cdtsPref.getString("DISTORTION14", "");

                //..Has Definition Answers
                boolean cdt1Available = !cd1.equals("");
                // A key counts as chosen when it holds any text at all; only the empty string
                // means not chosen.
                boolean cdt2Available = !cd2.equals("");
                boolean cdt3Available = !cd3.equals("");
                boolean cdt4Available = !cd4.equals("");
                boolean cdt5Available = !cd5.equals("");
                boolean cdt6Available = !cd6.equals("");
                boolean cdt7Available = !cd7.equals("");
                boolean cdt8Available = !cd8.equals("");
                boolean cdt9Available = !cd9.equals("");
                boolean cdt10Available = !cd10.equals("");
                boolean cdt11Available = !cd11.equals("");
                boolean cdt12Available = !cd12.equals("");
                boolean cdt13Available = !cd13.equals("");
                boolean cdt14Available = !cd14.equals("");

                //..Setup the bundle of logical tests of definiton availability
                Bundle args = new Bundle();
                // Flags travel under cdb1 to cdb14 in the same order as the keys; for example,
                // with only DISTORTION3 non-empty, cdb3 is true and the other thirteen are false.
                args.putBoolean("cdb1", cdt1Available);
                args.putBoolean("cdb2", cdt2Available);
                args.putBoolean("cdb3", cdt3Available);
                args.putBoolean("cdb4", cdt4Available);
                args.putBoolean("cdb5", cdt5Available);
                args.putBoolean("cdb6", cdt6Available);
                args.putBoolean("cdb7", cdt7Available);
                args.putBoolean("cdb8", cdt8Available);
                args.putBoolean("cdb9", cdt9Available);
                args.putBoolean("cdb10", cdt10Available);
                args.putBoolean("cdb11", cdt11Available);
                args.putBoolean("cdb12", cdt12Available);
                args.putBoolean("cdb13", cdt13Available);
                args.putBoolean("cdb14", cdt14Available);


                //..Sent data to dialog
                DistortionDialog distortionDialog = new DistortionDialog();
                distortionDialog.setArguments(args);
                // Request code 1 routes the dialog's answer to the first case of onActivityResult;
                // the sample-challenge dialog below uses 2, and the two codes must stay distinct.
                distortionDialog.setTargetFragment(DistortionDiaryFragment.this, 1);
                // Shown through the parent fragment manager, the same manager that holds this
                // fragment, which the target-fragment link requires.
                distortionDialog.show(getParentFragmentManager(), "distortions");

            }
        });

        //..Selecting Example challenges from a list
        sampleChallengesButton.setOnClickListener(new View.OnClickListener() {
            // Request code 2 sends the chosen sample back through the second case of
            // onActivityResult, which writes it into the challenge field.
            public void onClick(View v) {
                ChallengeSelectionDialog challengeSelectionDialog = new ChallengeSelectionDialog();
                challengeSelectionDialog.setTargetFragment(DistortionDiaryFragment.this, 2);
                challengeSelectionDialog.show(getParentFragmentManager(), "samplechallenges");
            }
        });

        //..Make sure all Distortions are hidden first
        cognitiveDistortion1.setVisibility(View.GONE);
        cognitiveDistortion2.setVisibility(View.GONE);
        cognitiveDistortion3.setVisibility(View.GONE);
        cognitiveDistortion4.setVisibility(View.GONE);
        cognitiveDistortion5.setVisibility(View.GONE);
        cognitiveDistortion6.setVisibility(View.GONE);
        cognitiveDistortion7.setVisibility(View.GONE);
        cognitiveDistortion8.setVisibility(View.GONE);
        cognitiveDistortion9.setVisibility(View.GONE);
        cognitiveDistortion10.setVisibility(View.GONE);
        cognitiveDistortion11.setVisibility(View.GONE);
        cognitiveDistortion12.setVisibility(View.GONE);
        cognitiveDistortion13.setVisibility(View.GONE);
        cognitiveDistortion14.setVisibility(View.GONE);

        //..Save the negative thoughts when the field loses focus
        negativeThoughtsEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Saves only when focus leaves the field; commit writes to storage before it
                // returns, on the main thread.
                if (!hasFocus) {
                    // v is the field itself, and findViewById on a view returns that view when its
                    // own id matches, so this finds the same EditText that the outer variable of
                    // the same name holds.
                    EditText negativeThoughtsEditText = v.findViewById(IdRes.H3);
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences(PREFS_DIARYDATA, MODE).edit();
                    editor.putString("NEGATIVETHOUGHTS", negativeThoughtsEditText.getText().toString());
                    editor.commit();
                }
            }
        });

        //..Save the challenges when the field loses focus
        challengeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same pattern as the negative-thoughts field but stored under CHALLENGES; the
                // TextWatcher below also writes this key, so on focus loss the same text is saved
                // again.
                if (!hasFocus) {
                    EditText challengeEditText = v.findViewById(IdRes.K);
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences(PREFS_DIARYDATA, MODE).edit();
                    editor.putString("CHALLENGES", challengeEditText.getText().toString());
                    editor.commit();
                }
            }
        });

        // Registered after the focus listener, so two listeners write CHALLENGES; every setText on
        // this field, including the sample-challenge result in onActivityResult, passes through
        // onTextChanged.
        challengeEditText.addTextChangedListener(new TextWatcher() {
            // Only onTextChanged does any work; the interface requires the other two callbacks,
            // which are left empty.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs on every keystroke, committing synchronously each time, so CHALLENGES
                // tracks the field even when focus is never lost. It reads the field it watches,
                // so it also works while the view is still being created.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences(PREFS_DIARYDATA, MODE).edit();
                editor.putString("CHALLENGES", challengeEditText.getText().toString());
                editor.commit();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //..Check to see if we are editing an entry, then input values in
        if (getActivity().getIntent().getExtras() != null) {
            // Edit mode is entered whenever the "Edit" key is present; a bundle without it runs
            // neither branch and keeps the hidden labels set earlier.
            if (getActivity().getIntent().getExtras().containsKey("Edit")) {
                boolean edit = getActivity().getIntent().getExtras().getBoolean("Edit");
                // If "EditID" is absent, getLong returns 0 and row 0 is the one queried.
                long rowId = getActivity().getIntent().getExtras().getLong("EditID");

                //..Open Database and get those values
                mDatabase = new DiaryDatabase(getActivity());
                // open has to come before queryEntry; the handle is kept in mDatabase so that
                // onDestroy can close it.
                mDatabase.open();
                Cursor c = mDatabase.queryEntry(rowId);
                // Hands the cursor to the activity's managed-cursor lifecycle, so the activity
                // rather than this method takes care of closing it.
                getActivity().startManagingCursor(c);

                // One editor serves every write in this branch; each commit stores whatever has
                // been put since the previous commit.
                SharedPreferences.Editor editorLocal = getActivity().getSharedPreferences(PREFS_DIARYDATA, MODE).edit();


                // Each non-empty distortion column shows its view and writes the same string resource
                // under the key that onActivityResult uses for that index. This lets the distortion button
                // later pre-flag the entry's saved choices. The else branch only hides the view
                // and leaves the stored key as it was.
                if (!c.getString(c.getColumnIndex("distortion1")).isEmpty()) {
                    // For example, a row whose distortion1 column holds any text makes DISTORTION1
                    // the text of StringRes.d. The stored value is the resource text, not the
                    // column's own text.
                    editorLocal.putString("DISTORTION1", getString(StringRes.d));
                    editorLocal.commit();
                    cognitiveDistortion1.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion1.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion2")).isEmpty()) {
                    editorLocal.putString("DISTORTION2", getString(StringRes.j));
                    editorLocal.commit();
                    cognitiveDistortion2.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion2.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion3")).isEmpty()) {
                    editorLocal.putString("DISTORTION3", getString(StringRes.k));
                    editorLocal.commit();
                    cognitiveDistortion3.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion3.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion4")).isEmpty()) {
                    editorLocal.putString("DISTORTION4", getString(StringRes.l));
                    editorLocal.commit();
                    cognitiveDistortion4.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion4.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion5")).isEmpty()) {
                    editorLocal.putString("DISTORTION5", getString(StringRes.m));
                    editorLocal.commit();
                    cognitiveDistortion5.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion5.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion6")).isEmpty()) {
                    editorLocal.putString("DISTORTION6", getString(StringRes.n));
                    editorLocal.commit();
                    cognitiveDistortion6.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion6.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion7")).isEmpty()) {
                    editorLocal.putString("DISTORTION7", getString(StringRes.o));
                    editorLocal.commit();
                    cognitiveDistortion7.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion7.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion8")).isEmpty()) {
                    editorLocal.putString("DISTORTION8", getString(StringRes.p));
                    editorLocal.commit();
                    cognitiveDistortion8.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion8.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion9")).isEmpty()) {
                    editorLocal.putString("DISTORTION9", getString(StringRes.q));
                    editorLocal.commit();
                    cognitiveDistortion9.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion9.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion10")).isEmpty()) {
                    // Positions 10 to 14 use StringRes.e to i, and positions 2 to 9 use j to q.
                    // onActivityResult uses the same pairing, so a change to one place must be
                    // made in the other.
                    editorLocal.putString("DISTORTION10", getString(StringRes.e));
                    editorLocal.commit();
                    cognitiveDistortion10.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion10.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion11")).isEmpty()) {
                    editorLocal.putString("DISTORTION11", getString(StringRes.f));
                    editorLocal.commit();
                    cognitiveDistortion11.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion11.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion12")).isEmpty()) {
                    editorLocal.putString("DISTORTION12", getString(StringRes.g));
                    editorLocal.commit();
                    cognitiveDistortion12.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion12.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion13")).isEmpty()) {
                    editorLocal.putString("DISTORTION13", getString(StringRes.h));
                    editorLocal.commit();
                    cognitiveDistortion13.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion13.setVisibility(View.GONE);
                }

                if (!c.getString(c.getColumnIndex("distortion14")).isEmpty()) {
                    editorLocal.putString("DISTORTION14", getString(StringRes.i));
                    editorLocal.commit();
                    cognitiveDistortion14.setVisibility(View.VISIBLE);
                }
                else {
                    cognitiveDistortion14.setVisibility(View.GONE);
                }

                try {
                    // The text is set only when the column is non-empty, so an empty column leaves
                    // the field as inflated. Any exception thrown while reading the column is
                    // swallowed, and loading goes on with the next step.
                    if (!c.getString(c.getColumnIndex("negativethoughts")).isEmpty())
                        negativeThoughtsEditText.setText((c.getString(c.getColumnIndex("negativethoughts"))));
                }
                catch (Exception e) {

                }

                // Same guard and swallowed exception as above, applied to the challenges column.
                try {
                    // setText fires the TextWatcher registered above on this field, which saves
                    // the text under CHALLENGES.
                    if (!c.getString(c.getColumnIndex("challenges")).isEmpty())
                        challengeEditText.setText((c.getString(c.getColumnIndex("challenges"))));
                }
                catch (Exception e) {}

                //..Resave edited entries in SharedPreferences
                editorLocal.putString("NEGATIVETHOUGHTS", negativeThoughtsEditText.getText().toString());
                editorLocal.putString("CHALLENGES", challengeEditText.getText().toString());
                // Stores the two text keys put just before, holding whatever the fields now show;
                // where a column was empty or failed to read, that is the field's inflated text.
                editorLocal.commit();

                // Asks the label container to measure again after the visibility changes above.
                linearLayoutCdt.requestLayout();

            }
        }

        else {
            //..Set all to hidden
            cognitiveDistortion1.setVisibility(View.GONE);
            cognitiveDistortion2.setVisibility(View.GONE);
            cognitiveDistortion3.setVisibility(View.GONE);
            cognitiveDistortion4.setVisibility(View.GONE);
            cognitiveDistortion5.setVisibility(View.GONE);
            cognitiveDistortion6.setVisibility(View.GONE);
            cognitiveDistortion7.setVisibility(View.GONE);
            cognitiveDistortion8.setVisibility(View.GONE);
            cognitiveDistortion9.setVisibility(View.GONE);
            cognitiveDistortion10.setVisibility(View.GONE);
            cognitiveDistortion11.setVisibility(View.GONE);
            cognitiveDistortion12.setVisibility(View.GONE);
            cognitiveDistortion13.setVisibility(View.GONE);
            cognitiveDistortion14.setVisibility(View.GONE);
            // Repeats the hiding done before the edit check; because GONE removes the labels from
            // layout, the container shrinks to fit.
            linearLayoutCdt.requestLayout();

        }
        // The inflated view becomes getView(), which onActivityResult searches for the same label
        // ids.
        return rootView;

    }

    /**
     * Handles results from the two dialogs opened above, told apart by the request code each was
     * given through setTargetFragment. Any other code, or any result other than RESULT_OK, changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //..Constants
        final String PREFS_DIARYDATA = "DIARYDATA";
        int MODE = Context.MODE_PRIVATE;

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {

                    // The distortion dialog is expected to put an integer list under
                    // "distortions"; its values are 0-based positions, not the 1-based suffixes of
                    // the keys.
                    Bundle bundle = data.getExtras();
                    List<Integer> distortions = new ArrayList<Integer>();

                    // Replaces the empty list made on the line above; only the list taken from the
                    // extras is used.
                    distortions = bundle.getIntegerArrayList("distortions") ;

                    //..Get Cognitive Distortion views
                    TextView cognitiveDistortion1 = getView().findViewById(IdRes.w);
                    TextView cognitiveDistortion2 = getView().findViewById(IdRes.C);
                    TextView cognitiveDistortion3 = getView().findViewById(IdRes.D);
                    TextView cognitiveDistortion4 = getView().findViewById(IdRes.E);
                    TextView cognitiveDistortion5 = getView().findViewById(IdRes.F);
                    TextView cognitiveDistortion6 = getView().findViewById(IdRes.G);
                    TextView cognitiveDistortion7 = getView().findViewById(IdRes.H);
                    TextView cognitiveDistortion8 = getView().findViewById(IdRes.I);
                    TextView cognitiveDistortion9 = getView().findViewById(IdRes.J);
                    TextView cognitiveDistortion10 = getView().findViewById(IdRes.x);
                    TextView cognitiveDistortion11 = getView().findViewById(IdRes.y);
                    TextView cognitiveDistortion12 = getView().findViewById(IdRes.z);
                    TextView cognitiveDistortion13 = getView().findViewById(IdRes.A);
                    TextView cognitiveDistortion14 = getView().findViewById(IdRes.B);

                    // Position n maps to label and key n+1. contains takes an Object, so each int
                    // is boxed to an Integer and matched by value against the list.
                    int cd1 = 0;
                    int cd2 = 1;
                    int cd3 = 2;
                    int cd4 = 3;
                    int cd5 = 4;
                    int cd6 = 5;
                    int cd7 = 6;
                    int cd8 = 7;
                    int cd9 = 8;
                    int cd10 = 9;
                    int cd11 = 10;
                    int cd12 = 11;
                    int cd13 = 12;
                    int cd14 = 13;


                    // One editor serves all fourteen updates, and every commit below writes
                    // synchronously.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences(PREFS_DIARYDATA, MODE).edit();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    //..Toggle the soft keyboard
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                    //..These codes correspond to the index of the array of
                    // definitions of the different distortions

                    if ((distortions.contains(cd1))) {
                        // Worked example: a result of [0, 9] shows labels 1 and 10, storing
                        // StringRes.d under DISTORTION1 and StringRes.e under DISTORTION10. The
                        // second group below then hides the other twelve labels and empties their
                        // keys.
                        cognitiveDistortion1.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION1", getString(StringRes.d));
                        editor.commit();
                    }
                    if ((distortions.contains(cd2))) {
                        cognitiveDistortion2.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION2", getString(StringRes.j));
                        editor.commit();
                    }
                    if ((distortions.contains(cd3))) {
                        cognitiveDistortion3.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION3", getString(StringRes.k));
                        editor.commit();
                    }
                    if ((distortions.contains(cd4))) {
                        cognitiveDistortion4.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION4", getString(StringRes.l));
                        editor.commit();
                    }
                    if ((distortions.contains(cd5))) {
                        cognitiveDistortion5.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION5", getString(StringRes.m));
                        editor.commit();
                    }
                    if ((distortions.contains(cd6))) {
                        cognitiveDistortion6.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION6", getString(StringRes.n));
                        editor.commit();
                    }
                    if ((distortions.contains(cd7))) {
                        cognitiveDistortion7.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION7", getString(StringRes.o));
                        editor.commit();
                    }
                    if ((distortions.contains(cd8))) {
                        cognitiveDistortion8.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION8", getString(StringRes.p));
                        editor.commit();
                    }
                    if ((distortions.contains(cd9))) {
                        cognitiveDistortion9.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION9", getString(StringRes.q));
                        editor.commit();
                    }
                    if ((distortions.contains(cd10))) {
                        cognitiveDistortion10.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION10", getString(StringRes.e));
                        editor.commit();
                    }
                    if ((distortions.contains(cd11))) {
                        cognitiveDistortion11.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION11", getString(StringRes.f));
                        editor.commit();
                    }
                    if ((distortions.contains(cd12))) {
                        cognitiveDistortion12.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION12", getString(StringRes.g));
                        editor.commit();
                    }
                    if ((distortions.contains(cd13))) {
                        cognitiveDistortion13.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION13", getString(StringRes.h));
                        editor.commit();
                    }
                    if ((distortions.contains(cd14))) {
                        cognitiveDistortion14.setVisibility(View.VISIBLE);
                        editor.putString("DISTORTION14", getString(StringRes.i));
                        editor.commit();
                    }

                    // Each position falls in exactly one of the two groups, so every key ends up
                    // either holding its text or empty, and an empty list clears all fourteen. The
                    // next click on the distortion button then sends flags that match this result,
                    // for example true only for cdb1 and cdb10 after [0, 9].
                    if (!(distortions.contains(cd1))) {
                        cognitiveDistortion1.setVisibility(View.GONE);
                        editor.putString("DISTORTION1", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd2))) {
                        cognitiveDistortion2.setVisibility(View.GONE);
                        editor.putString("DISTORTION2", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd3))) {
                        cognitiveDistortion3.setVisibility(View.GONE);
                        editor.putString("DISTORTION3", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd4))) {
                        cognitiveDistortion4.setVisibility(View.GONE);
                        editor.putString("DISTORTION4", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd5))) {
                        cognitiveDistortion5.setVisibility(View.GONE);
                        editor.putString("DISTORTION5", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd6))) {
                        cognitiveDistortion6.setVisibility(View.GONE);
                        editor.putString("DISTORTION6", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd7))) {
                        cognitiveDistortion7.setVisibility(View.GONE);
                        editor.putString("DISTORTION7", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd8))) {
                        cognitiveDistortion8.setVisibility(View.GONE);
                        editor.putString("DISTORTION8", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd9))) {
                        cognitiveDistortion9.setVisibility(View.GONE);
                        editor.putString("DISTORTION9", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd10))) {
                        cognitiveDistortion10.setVisibility(View.GONE);
                        editor.putString("DISTORTION10", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd11))) {
                        cognitiveDistortion11.setVisibility(View.GONE);
                        editor.putString("DISTORTION11", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd12))) {
                        cognitiveDistortion12.setVisibility(View.GONE);
                        editor.putString("DISTORTION12", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd13))) {
                        cognitiveDistortion13.setVisibility(View.GONE);
                        editor.putString("DISTORTION13", "");
                        editor.commit();
                    }
                    if (!(distortions.contains(cd14))) {
                        cognitiveDistortion14.setVisibility(View.GONE);
                        editor.putString("DISTORTION14", "");
                        editor.commit();
                    }
                }
                break;

            case 2:
                //..Getting information from ChallengeSelectionDialog
                if (resultCode == Activity.RESULT_OK) {
                    // The sample dialog is expected to put its chosen text under "challenge".
                    String challenge = data.getExtras().getString("challenge");
                    final EditText challengeEditText = getView().findViewById(IdRes.K);
                    // Replaces the whole field instead of appending to it; the TextWatcher from
                    // onCreateView fires on this and saves the new text under CHALLENGES.
                    challengeEditText.setText(challenge);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // super runs first; the database is closed only when the edit branch of onCreateView
        // opened it.
        super.onDestroy();
        // Opened in edit mode only.
        if (mDatabase != null) {
            mDatabase.close();
        }
    }


}
