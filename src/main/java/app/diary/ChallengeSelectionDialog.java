package app.diary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.resources.LayoutIds;
import app.resources.StudyTracker;

/**
 *  A Dialog fragment to show options for what thought challenges can be applied. The chosen
 *  challenge is sent back to the target fragment.
 */
public class ChallengeSelectionDialog extends DialogFragment {

    /**
     * Runs on every creation of the dialog, including recreation after a configuration change, so
     * the screen view is logged each time.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        StudyTracker tracker = new StudyTracker(getActivity());

        tracker.logScreenView("ThoughtDiaryChallengesSelection");

        // The index passed to the click listener points into this same array, so the lookup below
        // stays in range only while both use LayoutIds.thoughtChallenges.
        builder.setTitle("Choose from the following expressions")
                .setItems(LayoutIds.thoughtChallenges, (dialog, which) -> {

                    // Get the selection
                    String challengeSelected = getResources()
                            .getStringArray(LayoutIds.thoughtChallenges)[which];

                    // Sends the selection back to the target fragment
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();

                    // The receiving fragment must read the choice under this exact key.
                    extras.putString("challenge", challengeSelected);

                    intent.putExtras(extras);

                    // The caller must set a target fragment first; otherwise getTargetFragment()
                    // returns null and this call throws.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

                    dismiss();
                })
                .setNegativeButton("Cancel", (dialog, id) -> {
                    //Do Nothing
                });
        return builder.create();
    }
}
