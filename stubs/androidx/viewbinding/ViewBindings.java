// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding), which Maven
// Central does not serve: the lookup the generated bind(View) methods use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Finds the view with the given id below rootView (rootView itself is not matched), searching
     * its children in order; null when rootView is no ViewGroup or no descendant has the id.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            T found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
