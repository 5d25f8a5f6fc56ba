/*
 * Builds the first tab page of the information screen with three buttons, each opening a separate
 * information activity. It follows the same pattern as the guide page: newInstance puts the page
 * number in the arguments, onCreate reads it, and onCreateView inflates the layout, logs a screen
 * view, wires the listeners and tints the icons.
 */
package infotabs;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.lormelin.anxiety.Information.infotreatments;
import com.lormelin.anxiety.Information.infotypes;
import com.lormelin.anxiety.Information.infowhatisanxiety;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StudyTracker;
import app.resources.ValueIds;

public class InfoFragment extends Fragment {
    private int pageIndex;

    /**
     * Create through this method only, since onCreate reads the page number from the arguments it
     * sets.
     */
    public static InfoFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);

        final InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the arguments were never set, because getArguments() is then null.
        pageIndex = getArguments().getInt("ARG_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                LayoutRes.fragmentInfo, container, false);

        StudyTracker studyTracker = new StudyTracker(getActivity());
        // The label passed here is what tells this page apart from the other tabs in the tracker.
        studyTracker.logScreenView("InformationMain");

        //What is Anxiety Button
        Button infoWhatIsAnxiety = rootView.findViewById(IdRes.whatIsAnxietyButton);
        // Each listener starts its activity with an explicit intent from the hosting activity.
        infoWhatIsAnxiety.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), infowhatisanxiety.class);
                startActivity(myIntent);
            }
        });

        Button infoTypes = rootView.findViewById(IdRes.typesButton);
        infoTypes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), infotypes.class);
                startActivity(myIntent);
            }
        });

        Button infoTreatments = rootView.findViewById(IdRes.treatmentsButton);
        infoTreatments.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), infotreatments.class);
                startActivity(myIntent);
            }
        });

        // Index 0 is the left compound drawable; a button without a left icon would give null
        // here.
        Drawable ic_info = infoWhatIsAnxiety.getCompoundDrawables()[0];
        Drawable ic_types = infoTypes.getCompoundDrawables()[0];
        Drawable ic_solution = infoTreatments.getCompoundDrawables()[0];
        // SRC_ATOP recolors only the opaque pixels, so the icon keeps its outline.
        ic_info.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP);
        ic_types.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP);
        ic_solution.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP);

        return rootView;
    }

}
