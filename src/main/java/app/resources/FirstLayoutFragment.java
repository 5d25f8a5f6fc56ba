package app.resources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

// Layout fragment
public class FirstLayoutFragment extends Fragment {
    // Create the view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Create the layout view
        return inflater.inflate(LayoutRes.firstLayout, container, false);
    }
}
