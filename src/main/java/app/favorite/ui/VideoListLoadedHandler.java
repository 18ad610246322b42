/*
 * Receives each new favorite video list. On the first call it attaches an ItemTouchHelper driven
 * by the view model to the recycler view, then creates a FavoriteVideoAdapter with
 * VideoActionHandler and PreviewBitmapProvider. Every call then sets the adapter's initialized
 * flag, submits the list and calls releaseResources on the view model.
 */
package app.favorite.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ListAdapter;

import app.favorite.FavoriteVideoAdapter;

import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoListLoadedHandler extends Lambda implements Function1 {
    public final FavoriteMainActivity activity;

    @Override
    public final Object invoke(Object obj) {
        List videoList = (List) obj;
        // Create the adapter lazily on the first list update
        if (this.activity.adapter == null) {
            // The touch helper is created only together with the adapter, so it is attached to the
            // recycler view once.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new FavoriteMainActivity.ItemTouchCallback(this.activity.getFavoriteViewModel()));
            itemTouchHelper.attachToRecyclerView(FavoriteMainActivity.getBinding(this.activity).recyclerView);
            this.activity.adapter = new FavoriteVideoAdapter(itemTouchHelper,
                    new VideoActionHandler(this.activity),
                    new PreviewBitmapProvider(this.activity));
            FavoriteMainActivity.getBinding(this.activity).recyclerView.setAdapter(this.activity.adapter);
        }
        // TabSelectedListener clears this flag before each reload; setting it here marks that a
        // list has arrived.
        FavoriteVideoAdapter.initialized = true;
        ListAdapter adapter = this.activity.adapter;
        if (adapter != null) {
            adapter.submitList(videoList);
        }

        // Called after every submission, including the first.
        this.activity.getFavoriteViewModel().releaseResources();
        return Unit.INSTANCE;
    }

    public VideoListLoadedHandler(FavoriteMainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
