/*
 * Shows a one-button dialog with a drag icon and the message "Long-press a camera to start
 * dragging to reorder"; the invoke argument is ignored.
 */
package app.favorite.ui;

import androidx.fragment.app.FragmentManager;

import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DragHintDialogShower extends Lambda implements Function1 {
    public final FavoriteMainActivity activity;

    @Override
    public final Object invoke(Object obj) {
        MyDialog.Builder builder = new MyDialog.Builder(this.activity);
        builder.setHeaderImage(R.drawable.ic_drag);
        builder.setMessage("長按攝影機即可開始拖曳編輯順序。");
        builder.config.setPositiveButtonText("確定");
        // No listener is set for the confirm button.
        builder.positiveButtonClickListener = null;
        FragmentManager fm = this.activity.getSupportFragmentManager();
        builder.show(fm, null);
        return Unit.INSTANCE;
    }

    public DragHintDialogShower(FavoriteMainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
