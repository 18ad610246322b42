/*
 * Builds a fragment's view from a ViewBinding. onCreateView stores whatever createBinding returns
 * and uses that binding's root as the view.
 */
package app.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base fragment whose view is the binding that createBinding inflates.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment {

    /**
     * Null until onCreateView has run.
     */
    public B binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    /**
     * Subclasses return their inflated binding here; it is called on each onCreateView.
     */
    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);
}
