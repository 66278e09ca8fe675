package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A page whose view is built from the inflater and its container alone.
 */
public abstract class BaseFragment extends Fragment {
    public abstract View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return onCreateView(layoutInflater, viewGroup);
    }
}
