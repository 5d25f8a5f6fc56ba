/*
 * Builds one tab page of an information screen with four buttons, each opening its own guide
 * activity. newInstance stores the page number in the arguments Bundle, and onCreate reads it
 * back, so the fragment must be created through newInstance. onCreateView inflates the layout,
 * logs a screen view, gives each button a click listener that starts its activity, and then tints
 * the left icon of every button with one shared color.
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

import com.lormelin.anxiety.Information.guideexposure;
import com.lormelin.anxiety.Information.guidelifestyle;
import com.lormelin.anxiety.Information.guidemindfulness;
import com.lormelin.anxiety.Information.guidethoughtdiary;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StudyTracker;
import app.resources.ValueIds;

public class GuideFragment extends Fragment {
    private int pageIndex;

    /**
     * The page number goes in the arguments Bundle rather than a field so that the framework can
     * restore it when it recreates the fragment through the no-argument constructor.
     */
    public static GuideFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);

        final GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment made with new GuideFragment() instead of
        // newInstance, and this call would then throw.
        pageIndex = getArguments().getInt("ARG_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(
                LayoutRes.fragmentGuide, container, false);

        // A screen view is logged each time the view is created, so a tab whose view was destroyed
        // and rebuilt is counted again.
        StudyTracker studyTracker = new StudyTracker(getActivity());
        studyTracker.logScreenView("InformationGuide");

        // If the layout lacks this id, findViewById returns null and the setOnClickListener call
        // below throws.
        Button rbtguidelifestyle = rootView.findViewById(IdRes.lifestyleButton);
        rbtguidelifestyle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An explicit intent with the hosting activity as context; the new screen is
                // pushed on top of it.
                Intent myIntent = new Intent(getActivity(), guidelifestyle.class);
                startActivity(myIntent);
            }
        });

        Button rbtguidetd = rootView.findViewById(IdRes.thoughtDiaryButton);
        rbtguidetd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), guidethoughtdiary.class);
                startActivity(myIntent);
            }
        });

        Button rbtguideexposure = rootView.findViewById(IdRes.exposureButton);
        rbtguideexposure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), guideexposure.class);
                startActivity(myIntent);
            }
        });

        Button rbtguidemindfulness = rootView.findViewById(IdRes.mindfulnessButton);
        rbtguidemindfulness.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getActivity(), guidemindfulness.class);
                startActivity(myIntent);
            }
        });

        //Set color for icons on buttons
        Drawable ic_lifestylemgt = rbtguidelifestyle.getCompoundDrawables()[0];
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 0 is
        // the left icon; it is null when the button has none, and setColorFilter would then throw.
        Drawable ic_btguidetd = rbtguidetd.getCompoundDrawables()[0];
        Drawable ic_btguideexposure = rbtguideexposure.getCompoundDrawables()[0];
        Drawable ic_btguidemindfulness = rbtguidemindfulness.getCompoundDrawables()[0];

        // SRC_ATOP paints the tint only over the icon's opaque pixels, keeping its shape while
        // replacing its colors.
        ic_lifestylemgt.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP );
        ic_btguidetd.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP );
        ic_btguideexposure.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP );
        ic_btguidemindfulness.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP );

        return rootView;
    }

}
