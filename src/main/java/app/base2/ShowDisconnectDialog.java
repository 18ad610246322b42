/*
 * Observer body for disconnectMessage. It shows a dialog with the message, a disconnect header
 * image and a single button that closes the app through ExitAppAction. Any dialog already under
 * DIALOG_TAG_ERROR_DISCONNECT is dismissed first, and the new one is shown under the same tag, so
 * a new message replaces the previous dialog instead of stacking on it.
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

public final class ShowDisconnectDialog extends Lambda implements Function1 {
    public final BaseActivity<ViewBinding> activity;

    public ShowDisconnectDialog(BaseActivity<ViewBinding> baseActivity) {
        super(1);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        Fragment findFragmentByTag = this.activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_ERROR_DISCONNECT");
        if (findFragmentByTag != null) {
            ((DialogFragment) findFragmentByTag).dismiss();
        }

        MyDialog.Builder builder = new MyDialog.Builder(this.activity);
        // A null message throws here, before any dialog is built but after the previous dialog has
        // already been dismissed.
        Intrinsics.checkNotNullExpressionValue(message, "it");
        builder.setMessage(message);
        builder.setHeaderImage(com.owen.roadcameramap.R.drawable.ic_disconnect);
        String string = this.activity.getString(com.owen.roadcameramap.R.string.dialog_close_app);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_close_app)");
        ExitAppAction exitAppAction = new ExitAppAction(this.activity);
        builder.config.setPositiveButtonText(string);
        // The only button set on this dialog is the one that exits the app.
        builder.positiveButtonClickListener = exitAppAction;
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        builder.show(supportFragmentManager, "DIALOG_TAG_ERROR_DISCONNECT");
        return Unit.INSTANCE;
    }
}
