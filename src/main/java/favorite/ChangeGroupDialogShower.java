package favorite;

import app.favorite.ui.GroupChoiceHandler;
import app.group.GroupDialogsKt;

import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the change-group dialog with the group names the view model publishes (the last one is
 * "+ 新增群組"); GroupChoiceHandler gets the chosen index.
 */
public final class ChangeGroupDialogShower extends Lambda implements Function1 {
    public final FavoriteMainActivity activity;

    @Override
    public final Object invoke(Object obj) {
        String[] groupNames = (String[]) obj;
        GroupDialogsKt.showChangeGroupDialog(this.activity, this.activity.getSupportFragmentManager(), groupNames,
                new GroupChoiceHandler(groupNames, this.activity));
        return Unit.INSTANCE;
    }

    public ChangeGroupDialogShower(FavoriteMainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
