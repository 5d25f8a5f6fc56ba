/*
 * Builds the resources tab page, where two buttons each open a web page in a browser. Every click
 * is recorded twice, once in Firebase Analytics and once in the StudyTracker, before the browser
 * intent starts. The first button takes its address from a string resource; the second uses a
 * fixed address. The first button and its divider stay visible only when the default shared
 * preferences hold true for "countryshowwebsite", and the left icons of both buttons are tinted.
 */
package infotabs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StudyTracker;
import app.resources.ValueIds;

public class ResourcesFragment extends Fragment {
    private int pageIndex;

    public static ResourcesFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);

        final ResourcesFragment fragment = new ResourcesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageIndex = getArguments().getInt("ARG_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // firebase analytics
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // study tracker
        final StudyTracker studyTracker = new StudyTracker(getActivity());

        // Logged on every view creation, before any button is set up.
        studyTracker.logScreenView("InformationResources");

        // The preferences are read once here, so a later change to them shows only when the view
        // is rebuilt.
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity().getBaseContext());

        // get url from resources
        final String url = getResources().getString(StringRes.therapistUrl);

        // attachToRoot is false because the fragment manager attaches the returned view.
        View rootView = inflater.inflate(
                LayoutRes.fragmentResources, container, false);

        // The divider is looked up next to the buttons so it can be hidden together with the
        // find-help button.
        Button rbtbh = rootView.findViewById(IdRes.betterHelpButton);
        Button rbthelp = rootView.findViewById(IdRes.findHelpButton);
        final View vFindHelpDivider = rootView.findViewById(IdRes.findHelpDivider);

        sharedpreferences.getBoolean("tracking", true);

            // The listener captures the final url, analytics and tracker from above, so each click
            // reuses the objects made for this view.
            rbthelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // mark resource tracked
                    firebaseAnalytics.logEvent("InfoResource_Therapist", null);
                    // Both logs run before startActivity, so the click is recorded even when the
                    // browser takes over.
                    studyTracker.logEvent("InfoResources_FindATherapist", -1);

                    // ACTION_VIEW with a web Uri is handled by whichever app is registered for
                    // such links.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                }
            });

            // Same pattern as the button above, but with its own event names and a fixed address.
            rbtbh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // mark resource tracked
                    firebaseAnalytics.logEvent("InfoResource_BetterHelp", null);
                    studyTracker.logEvent("InfoResources_BetterHelp", -1);

                    // Unlike the first button, this address is written in code instead of coming
                    // from a resource.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://betterhelp.go2cloud.org/aff_c?offer_id=2&aff_id=AFFILIATE_ID&url_id=2&source=androidappinfo"));
                    startActivity(browserIntent);
                }
            });

            // A missing key reads as false, so the button is hidden until the preference has been
            // stored as true.
            if (sharedpreferences.getBoolean("countryshowwebsite", false) == false) {
                rbthelp.setVisibility(View.GONE);
                // The divider is hidden with the button so that no stray separator line remains.
                vFindHelpDivider.setVisibility(View.GONE);
            }

            //Set color for icons on buttons
            Drawable ic_help = rbthelp.getCompoundDrawables()[0];
            // Index 0 is the left icon; it is null if the button has none.
            Drawable ic_betterhelp = rbtbh.getCompoundDrawables()[0];

            // SRC_ATOP keeps the icon's shape and replaces its colors with the tint.
            ic_help.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP );
            ic_betterhelp.setColorFilter(getResources().getColor(ValueIds.iconTint), PorterDuff.Mode.SRC_ATOP );

        return rootView;
    }

}
