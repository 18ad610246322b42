// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which Maven
// Central does not serve: the interface every generated view-binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
