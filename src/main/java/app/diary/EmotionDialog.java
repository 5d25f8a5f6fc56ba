/*
 * Shows a multi-choice emotion list whose checks come from the argument flags emotion1visible to
 * emotion11visible, tracks the list positions the user toggles, and on Ok returns them as
 * "emotions" to the target fragment's onActivityResult with RESULT_OK. Stored emotion numbers and
 * list positions differ, so both the checked array and the seeded selection use the same fixed
 * mapping, and the receiver must reverse it to know which emotion number was picked. Cancel
 * returns nothing.
 */
package app.diary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.resources.LayoutIds;
import app.resources.StringRes;
import app.resources.StudyTracker;

public class EmotionDialog extends DialogFragment {
    /**
     * Holds list positions 0 to 10, not emotion numbers.
     */
    ArrayList selectedIndices;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        selectedIndices = new ArrayList();
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        StudyTracker tracker = new StudyTracker(getActivity());
        boolean[] checked = null;
        tracker.logScreenView("ThoughtDiaryEmotions");

        // Missing keys read as false, so a bundle without these flags opens with nothing checked.
        Bundle bundle = getArguments();
        boolean emotion1visible = bundle.getBoolean("emotion1visible") ;
        boolean emotion2visible = bundle.getBoolean("emotion2visible") ;
        boolean emotion3visible = bundle.getBoolean("emotion3visible") ;
        boolean emotion4visible = bundle.getBoolean("emotion4visible") ;
        boolean emotion5visible = bundle.getBoolean("emotion5visible") ;
        boolean emotion6visible = bundle.getBoolean("emotion6visible") ;
        boolean emotion7visible = bundle.getBoolean("emotion7visible") ;
        boolean emotion8visible = bundle.getBoolean("emotion8visible") ;
        boolean emotion9visible = bundle.getBoolean("emotion9visible") ;
        boolean emotion10visible = bundle.getBoolean("emotion10visible") ;
        boolean emotion11visible = bundle.getBoolean("emotion11visible") ;

        // list position of each stored emotion differs from its number
        checked = new boolean[] {emotion3visible, emotion5visible, emotion6visible, emotion4visible, emotion7visible, emotion8visible, emotion9visible, emotion10visible, emotion1visible, emotion2visible, emotion11visible};
        // Must agree with the checked array above: emotion1 sits at position 8, emotion3 at 0, and
        // emotion11 at 10. If only one side changes, Ok can return positions that were not shown
        // as checked.
        if (emotion1visible) {selectedIndices.add(8);}
        if (emotion2visible) {selectedIndices.add(9);}
        if (emotion3visible) {selectedIndices.add(0);}
        if (emotion4visible) {selectedIndices.add(3);}
        if (emotion5visible) {selectedIndices.add(1);}
        if (emotion6visible) {selectedIndices.add(2);}
        if (emotion7visible) {selectedIndices.add(4);}
        if (emotion8visible) {selectedIndices.add(5);}
        if (emotion9visible) {selectedIndices.add(6); }
        if (emotion10visible) {selectedIndices.add(7);}
        if (emotion11visible) {selectedIndices.add(10);}

        getActivity().getSharedPreferences("DIARYDATA", Context.MODE_PRIVATE);


        dialog.setTitle(StringRes.emotionDialogTitle)

                .setMultiChoiceItems(LayoutIds.emotionItems, checked, new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            // A re-check is appended, so the order follows the taps. Unchecking
                            // removes by value through Integer.valueOf rather than by index.
                            selectedIndices.add(which);
                        } else if (selectedIndices.contains(which)){
                            selectedIndices.remove(Integer.valueOf(which));
                        }
                    }
                })
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    // when the ok button is clicked
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent();
                        Bundle bundle = new Bundle();

                        bundle.putIntegerArrayList("emotions", selectedIndices);
                        i.putExtras(bundle);
                        // Delivered directly to the target fragment, which the caller must have
                        // set with setTargetFragment before show.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
                        dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });

        return dialog.create();
    }


}
