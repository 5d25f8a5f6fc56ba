/*
 * Shows a multi-choice list of fourteen distortions, pre-checked from the boolean arguments cdb1
 * to cdb14, and keeps the list positions the user checks. On Ok it sends those positions, as an
 * integer list under "distortions", to the target fragment's onActivityResult with RESULT_OK and
 * the target request code. Cancel sends nothing. Arguments and a target fragment must be set
 * before show, because both are dereferenced without a check.
 */
package app.diary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.resources.LayoutIds;
import app.resources.StudyTracker;

public class DistortionDialog extends DialogFragment {
    /**
     * Positions 0 to 13 of checked items. The list is rebuilt each time the dialog is created and
     * handed to the result bundle as is.
     */
    ArrayList selectedIndices;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        selectedIndices = new ArrayList();
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        StudyTracker tracker = new StudyTracker(getActivity());
        boolean[] checked = null;
        tracker.logScreenView("ThoughtDiaryDistortionsSelection");

        // Key cdbN maps to list position N-1, so cdb1 checks item 0 and cdb14 checks item 13. A
        // missing key reads as false.
        Bundle bundle = getArguments();
        boolean distortion0 = bundle.getBoolean("cdb1") ;
        boolean distortion1 = bundle.getBoolean("cdb2") ;
        boolean distortion2 = bundle.getBoolean("cdb3") ;
        boolean distortion3 = bundle.getBoolean("cdb4") ;
        boolean distortion4 = bundle.getBoolean("cdb5") ;
        boolean distortion5 = bundle.getBoolean("cdb6") ;
        boolean distortion6 = bundle.getBoolean("cdb7") ;
        boolean distortion7 = bundle.getBoolean("cdb8") ;
        boolean distortion8 = bundle.getBoolean("cdb9") ;
        boolean distortion9 = bundle.getBoolean("cdb10") ;
        boolean distortion10 = bundle.getBoolean("cdb11") ;
        boolean distortion11 = bundle.getBoolean("cdb12") ;
        boolean distortion12 = bundle.getBoolean("cdb13") ;
        boolean distortion13 = bundle.getBoolean("cdb14") ;

        // One flag per entry of LayoutIds.distortionItems, in the same order.
        checked = new boolean[] {distortion0, distortion1, distortion2, distortion3, distortion4, distortion5, distortion6, distortion7, distortion8, distortion9, distortion10, distortion11, distortion12, distortion13};

        // Seeds the selection in ascending order, so items that were already checked are returned
        // even if the user changes nothing.
        if (distortion0) {selectedIndices.add(0);}
        if (distortion1) {selectedIndices.add(1);}
        if (distortion2) {selectedIndices.add(2);}
        if (distortion3) {selectedIndices.add(3);}
        if (distortion4) {selectedIndices.add(4);}
        if (distortion5) {selectedIndices.add(5);}
        if (distortion6) {selectedIndices.add(6);}
        if (distortion7) {selectedIndices.add(7);}
        if (distortion8) {selectedIndices.add(8);}
        if (distortion9) {selectedIndices.add(9);}
        if (distortion10) {selectedIndices.add(10);}
        if (distortion11) {selectedIndices.add(11);}
        if (distortion12) {selectedIndices.add(12); }
        if (distortion13) {selectedIndices.add(13);}


        dialog.setTitle("Choose the distortions within your thought")

                .setMultiChoiceItems(LayoutIds.distortionItems, checked, new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // A re-checked item is appended at the end, so the list follows tap order
                        // rather than sorted order. Integer.valueOf makes remove work by value;
                        // remove(which) would drop the element at index which instead.
                        if (isChecked) {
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

                        bundle.putIntegerArrayList("distortions", selectedIndices);
                        i.putExtras(bundle);
                        // The result goes straight to the target fragment, under the request code
                        // it registered with setTargetFragment.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
                        dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Empty handler: the dialog closes and the caller's state stays as it was.
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });

        return dialog.create();
    }
}
