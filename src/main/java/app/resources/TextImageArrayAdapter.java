package app.resources;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The strings and images are paired by index. The images array needs at least as many entries as
 * the strings, or getView throws an index error. A null image entry also throws, when it is
 * unboxed for setImageResource.
 */
public class TextImageArrayAdapter extends ArrayAdapter {
    // The activity
    private final Activity theActivity;

    // The string array
    private final String[] theStrings;

    // The images
    private final Integer[] theImages;

    // Constructor with context
    public TextImageArrayAdapter(Activity context, String[] strings, Integer[] images) {
        // Super with activity, layout resource, and strings
        super(context, LayoutRes.textImageRow, strings);

        // Set the activity
        theActivity = context;

        // Set the strings
        theStrings = strings;

        // Set the images
        theImages = images;
    }

    // Return the row view at the given index
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Get the layout inflater
        LayoutInflater inflater = theActivity.getLayoutInflater();

        // Inflate the row view
        View rowView = inflater.inflate(LayoutRes.textImageRow, null, true);

        // Get the text view
        final TextView textView = rowView.findViewById(IdRes.rowText);

        // Get the image view
        final ImageView imageView = rowView.findViewById(IdRes.rowImage);

        // Set the text
        textView.setText(theStrings[position]);

        // Set the image
        imageView.setImageResource(theImages[position]);

        // Return the row view
        return rowView;
    }
}
