/*
 * Text watcher for the search field that switches the search button label based on whether the
 * field holds any text. Only onTextChanged acts.
 */
package app.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.owen.roadcameramap.ui.home.HomeActivity;

public final class SearchTextWatcher implements TextWatcher {

    public final HomeActivity activity;

    public SearchTextWatcher(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // A null text leaves the label unchanged.
        if (text != null) {
            // One label is used for any non-empty text, even a single character, and the other for
            // empty text.
            if (text.length() > 0) {
                HomeActivity.getBinding(this.activity).btnSearch.setText("\u641c\u5c0b");
            } else {
                HomeActivity.getBinding(this.activity).btnSearch.setText("\u95dc\u9589");
            }

        }
    }
}
