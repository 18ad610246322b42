/*
 * Observer body for the loading flag. true shows the shared LoadingDialog under
 * DIALOG_TAG_LOADING, and false dismisses whatever fragment holds that tag. Both directions do
 * nothing when the activity is finishing or its FragmentManager has saved state, so a flag that
 * arrives then is dropped rather than replayed later.
 */
package app.base2;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.playback.ui.LoadingDialog;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingDialogToggle extends Lambda implements Function1 {
    public final BaseActivity<ViewBinding> activity;

    public LoadingDialogToggle(BaseActivity<ViewBinding> baseActivity) {
        super(1);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null value throws NullPointerException here.
        boolean booleanValue = (Boolean) obj;
        FragmentManager supportFragmentManager = null;
        if (booleanValue) {
            BaseActivity<ViewBinding> baseActivity = this.activity;
            if (!baseActivity.isFinishing()) {
                FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
                // Nothing is shown or dismissed while the state is saved or while the activity is
                // finishing.
                if (!(fragmentManager.isStateSaved())) {
                    supportFragmentManager = fragmentManager;
                }

                // Shows only when no fragment already has the tag, so repeated true values do not
                // stack dialogs. Example: true, true, false shows the dialog once and dismisses it
                // once.
                if (supportFragmentManager != null && (baseActivity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_LOADING") == null ? 1 : 0) != 0) {
                    ((LoadingDialog) baseActivity.loadingDialog.getValue()).show(supportFragmentManager, "DIALOG_TAG_LOADING");
                }
            }
        } else if (!booleanValue) {
            BaseActivity<ViewBinding> baseActivity = this.activity;
            if (!baseActivity.isFinishing()) {
                FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
                if (!(fragmentManager.isStateSaved())) {
                    supportFragmentManager = fragmentManager;
                }

                if (supportFragmentManager != null) {
                    Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("DIALOG_TAG_LOADING");
                    // Any fragment under this tag must be a DialogFragment, or the cast throws.
                    if (findFragmentByTag != null) {
                        ((DialogFragment) findFragmentByTag).dismiss();
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
