/*
 * Shows a single-choice list of distress levels. A tap sends the tapped position as "score" to the
 * target fragment's onActivityResult with RESULT_OK, then dismisses the dialog.
 */
package app.diary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.resources.LayoutIds;
import app.resources.StudyTracker;

public class DistressDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        StudyTracker tracker = new StudyTracker(getActivity());
        tracker.logScreenView("ThoughtDiaryDistressDialog");

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        dialog.setTitle("Choose your distress level")

                .setItems(LayoutIds.distressItems, new DialogInterface.OnClickListener() {
                    // which is the list position, so score equals the level's index in
                    // LayoutIds.distressItems; for example, the first item sends 0.
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("score", which);
                        i.putExtras(bundle);
                        // There is no cancel button; dismissing the dialog any other way never
                        // calls the target.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
                        dismiss();

                    }
                });

        return dialog.create();

    }


}
