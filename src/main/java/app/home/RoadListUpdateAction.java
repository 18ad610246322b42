/*
 * Kotlin one-argument function that receives a list and passes it to the activity's current road
 * adapter.
 */
package app.home;

import androidx.recyclerview.widget.ListAdapter;

import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Pushes each emitted road list into the adapter the activity holds as roadIconAdapter.
 */
public final class RoadListUpdateAction extends Lambda implements Function1 {

    public final HomeActivity activity;

    public RoadListUpdateAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        // Throws if a null list is emitted.
        Intrinsics.checkNotNullParameter(list, "it");
        ListAdapter adapter = this.activity.roadIconAdapter;
        // The adapter is null until FilterDialogAction first builds the road picker. Lists emitted
        // before then are dropped.
        if (adapter != null) {
            adapter.submitList(list);
        }

        return Unit.INSTANCE;
    }
}
