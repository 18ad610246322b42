/*
 * Observer body for errorMessage. It replaces any dialog under DIALOG_TAG_ERROR_MESSAGE with a new
 * one showing the message and a confirm button. The button runs FinishActivityAction with
 * finishOnConfirm, so the same class serves screens that should close on an error and screens that
 * should stay open.
 */
package app.base2;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.owen.roadcameramap.ui.custom.MyDialog;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorDialog extends Lambda implements Function1 {
    public final BaseActivity<ViewBinding> activity;
    /**
     * When true, confirming also finishes the activity; BaseActivity passes false.
     */
    public final boolean finishOnConfirm;

    public ShowErrorDialog(BaseActivity<ViewBinding> baseActivity, boolean finishOnConfirm) {
        super(1);
        this.activity = baseActivity;
        this.finishOnConfirm = finishOnConfirm;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        Fragment findFragmentByTag = this.activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_ERROR_MESSAGE");
        if (findFragmentByTag != null) {
            ((DialogFragment) findFragmentByTag).dismiss();
        }
        MyDialog.Builder builder = new MyDialog.Builder(this.activity);
        // A null message throws here, after the old dialog has already been dismissed.
        Intrinsics.checkNotNullExpressionValue(message, "it");
        builder.setMessage(message);
        String string = this.activity.getString(com.owen.roadcameramap.R.string.dialog_confirm);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_confirm)");
        builder.setPositiveButton(string, new FinishActivityAction(this.finishOnConfirm, this.activity));
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        builder.show(supportFragmentManager, "DIALOG_TAG_ERROR_MESSAGE");
        return Unit.INSTANCE;
    }
}
