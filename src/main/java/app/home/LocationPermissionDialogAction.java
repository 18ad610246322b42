/*
 * Kotlin no-argument function that shows the location-permission-rejected dialog unless the user
 * has already confirmed the denial in preferences. It first dismisses any dialog tagged
 * DIALOG_TAG_PERMISSION_LOCATION. It then builds a MyDialog with a spannable message, a settings
 * button and a confirm-deny button. The dialog is shown under a separate tag.
 * LocationPermissionRequestAction passes it as the rejected callback.
 */
package app.home;

import android.text.Spannable;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import util.SpannablesKt;
import preference.BasePreferences;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationPermissionDialogAction extends Lambda implements Function0 {

    public final HomeActivity activity;

    public LocationPermissionDialogAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BasePreferences prefModel = this.activity.prefModel;
        // prefModel is a lateinit-style property. Reading it before injection throws
        // UninitializedPropertyAccessException, and the throw null that follows is never reached.
        if (prefModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPrefModel");
            throw null;
        }
        // Once the denial is confirmed, the function returns Unit without touching any dialog.
        if (!prefModel.isLocationDenyConfirmed()) {
            // Any dialog still showing under the plain permission tag is closed first. The cast
            // throws if a fragment under that tag is not a DialogFragment.
            Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_PERMISSION_LOCATION");
            if (fragment != null) {
                ((DialogFragment) fragment).dismiss();
            }

            String message = this.activity.getString(R.string.message_deny_permission_location);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.messa…deny_permission_location)");
            // The message and the phrase are given to toSpannable, and the result is set with
            // BufferType.SPANNABLE below so its spans are kept.
            Spannable spannable = SpannablesKt.toSpannable(message, "位置權限");
            MyDialog.Builder builder = new MyDialog.Builder(this.activity);
            String title = this.activity.getString(R.string.error_permission_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error_permission_title)");
            builder.setTitle(title);
            builder.setText(spannable, TextView.BufferType.SPANNABLE);
            String positiveText = this.activity.getString(R.string.go_permission);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.go_permission)");
            // The positive button runs OpenAppSettingsAction and the negative button runs
            // PrefModelAction. Both get the same activity.
            OpenAppSettingsAction positiveAction = new OpenAppSettingsAction(this.activity);
            builder.config.setPositiveButtonText(positiveText);
            builder.positiveButtonClickListener = positiveAction;
            String negativeText = this.activity.getString(R.string.confirm_deny);
            Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.confirm_deny)");
            PrefModelAction negativeAction = new PrefModelAction(this.activity);
            builder.config.setNegativeButtonText(negativeText);
            builder.negativeButtonClickListener = negativeAction;
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            // This tag differs from the one looked up above, so later calls do not dismiss this
            // dialog by that lookup.
            builder.show(fragmentManager, "DIALOG_TAG_PERMISSION_LOCATION_REJECT");
        }
        return Unit.INSTANCE;
    }
}
