/*
 * Kotlin one-argument function that opens one of two filter dialogs on the held HomeActivity,
 * chosen by the integer it receives. For any value but 1 it inflates the road picker layout and
 * binds its views by hand. It then puts a fresh RoadIconAdapter in a four-column grid and shows it
 * in a MyDialog with two road-type buttons. For 1 it shows a city list built from the activity's
 * regionNames. Choosing a city goes to LoadRoadsAction. Both dialogs are shown under the same
 * fragment tag.
 */
package app.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.favorite.RoadIconAdapter;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class FilterDialogAction extends Lambda implements Function1 {

    public final HomeActivity activity;

    public FilterDialogAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Example: 0 or 2 take the road-picker path; only 1 falls through to the city list below.
        if (((Number) value).intValue() != 1) {
            HomeActivity activity = this.activity;
            Objects.requireNonNull(activity);
            // The new adapter is stored on the activity before the dialog exists.
            // RoadListUpdateAction submits each emitted list to whatever adapter this field holds.
            activity.roadIconAdapter = new RoadIconAdapter(new ConfirmDialogAction(activity));
            View root = activity.getLayoutInflater().inflate(R.layout.dialog_road_picker, null, false);
            // Binds the road picker layout by hand; the id of the first missing view is reported
            int missingId = R.id.btn_negative;
            Button negativeButton = (Button) ViewBindings.findChildViewById(root, R.id.btn_negative);
            if (negativeButton != null) {
                // Each missingId is set before its lookup, so a null result leaves the id of
                // exactly that view. Example: if recycler_view is absent, missingId is
                // R.id.recycler_view when control reaches the throw.
                missingId = R.id.btn_postive;
                Button positiveButton = (Button) ViewBindings.findChildViewById(root, R.id.btn_postive);
                if (positiveButton != null) {
                    missingId = R.id.layout_buttons;
                    if (ViewBindings.findChildViewById(root, R.id.layout_buttons) != null) {
                        missingId = R.id.line1;
                        if (ViewBindings.findChildViewById(root, R.id.line1) != null) {
                            missingId = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root,
                                    R.id.recycler_view);
                            if (recyclerView != null) {
                                // layout_buttons and line1 are only checked for presence. The root
                                // itself is cast to LinearLayout and becomes the dialog's custom
                                // view.
                                LinearLayout layout = (LinearLayout) root;
                                recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
                                // View.setPadding takes pixels, so this is 8 px on each side, not
                                // 8 dp.
                                recyclerView.setPadding(8, 8, 8, 8);
                                recyclerView.setBackgroundColor(ContextCompat.getColor(activity,
                                        R.color.background_main));
                                recyclerView.setAdapter(activity.roadIconAdapter);
                                negativeButton.setText("省道/鄉鎮");
                                positiveButton.setText("國道/快速");
                                // This listener, with action id 2, sets the view model's type to
                                // 2.
                                negativeButton.setOnClickListener(new HomeClickListener(activity, 2));
                                positiveButton.setOnClickListener(new MenuClickListener(activity, 1));
                                MyDialog.Builder builder = new MyDialog.Builder(activity);
                                builder.setTitle("道路篩選");
                                builder.onShowListener = new RefreshAction(activity);
                                Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                                builder.customView = layout;
                                builder.config.setCacncel(true);
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                                // The dialog handle is kept in roadFilterDialog. The city dialog
                                // below uses the same tag, but its handle is not kept.
                                activity.roadFilterDialog = builder.show(fragmentManager, "DIALOG_TAG_FILTER_CITIES");
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
            // Reached only when one of the five lookups returned null. The resource name of the
            // recorded id goes into the exception.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        HomeActivity activity = this.activity;
        MyDialog.Builder builder = new MyDialog.Builder(activity);
        builder.setTitle("城市篩選");
        // Picking an entry passes its index to LoadRoadsAction, which launches selectedCity on the
        // view model.
        builder.setItems(activity.regionNames, new LoadRoadsAction(activity));
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        builder.show(fragmentManager, "DIALOG_TAG_FILTER_CITIES");
        return Unit.INSTANCE;
    }
}
