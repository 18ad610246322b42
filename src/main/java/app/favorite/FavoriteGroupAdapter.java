/*
 * Backs a reorderable RecyclerView list of favorite groups, where each row shows a group name with
 * rename, delete and drag-handle icons. Rows are diffed by `ListAdapter` through plain equality.
 * Each row is inflated and its four child views are looked up by id. Every holder keeps the shared
 * `ItemTouchHelper` and `ActionCallback`: touching the drag handle starts a drag, and tapping
 * rename or delete reports the bound group to the callback.
 */
package app.favorite;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.owen.roadcameramap.R;
import com.owen.roadcameramap.model.db.FavoriteGroup;

import java.util.Objects;

import databinding.ItemFavoriteGroupBinding;
import androidx.viewbinding.ViewBindings;

public final class FavoriteGroupAdapter extends ListAdapter<FavoriteGroup, RecyclerView.ViewHolder> {

    /**
     * Shared with every holder so that a touch on a row's drag handle can start a drag of that
     * row.
     */
    public final ItemTouchHelper touchHelper;
    public final ActionCallback callback;

    public interface ActionCallback {
        void onRenameClick(FavoriteGroup group);

        void onDeleteClick(FavoriteGroup group);
    }

    public FavoriteGroupAdapter(ItemTouchHelper touchHelper, ActionCallback callback) {
        // Both checks compare whole groups with equals, so any changed field makes `DiffUtil`
        // treat the old and new group as different items rather than as one item whose content
        // changed.
        super(new DiffUtil.ItemCallback<>() {
            @Override
            public boolean areItemsTheSame(FavoriteGroup oldItem, FavoriteGroup newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(FavoriteGroup oldItem, FavoriteGroup newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
        this.touchHelper = touchHelper;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_group, parent, false);
        // Each lookup records its id first so a missing view can be named in the exception
        int missingId = R.id.img_delete;
        ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.img_delete);
        if (imgDelete != null) {
            missingId = R.id.img_drag;
            ImageView imgDrag = (ImageView) ViewBindings.findChildViewById(view, R.id.img_drag);
            if (imgDrag != null) {
                missingId = R.id.img_rename;
                ImageView imgRename = (ImageView) ViewBindings.findChildViewById(view, R.id.img_rename);
                if (imgRename != null) {
                    missingId = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName != null) {
                        final ItemFavoriteGroupBinding binding =
                                new ItemFavoriteGroupBinding((ConstraintLayout) view, imgDelete, imgDrag, imgRename, tvName);
                        return new GroupViewHolder(
                                binding,
                                touchHelper,
                                callback
                        );
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and `missingId` then holds that lookup's id;
        // for example, if `img_drag` is absent, `missingId` was set to `img_drag` just before its
        // lookup, so the message names it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GroupViewHolder) holder).onBind(getItem(position));
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnTouchListener {

        public final ItemFavoriteGroupBinding binding;

        /**
         * Set by `onBind` and replaced each time a recycled holder is rebound; it stays null until
         * the first bind.
         */
        public FavoriteGroup group;
        public final ItemTouchHelper touchHelper;
        public final ActionCallback listener;

        public GroupViewHolder(ItemFavoriteGroupBinding binding,
                               ItemTouchHelper itemTouchHelper, ActionCallback listener) {
            super(binding.rootView);
            this.binding = binding;
            this.touchHelper = itemTouchHelper;
            this.listener = listener;
            // The root listener is set once here, while the icon listeners are set again in each
            // `onBind`.
            binding.rootView.setOnClickListener(this);
        }

        private void onBind(FavoriteGroup item) {
            group = item;
            binding.tvName.setText(item.getName());
            binding.imgDelete.setOnClickListener(this);
            binding.imgRename.setOnClickListener(this);
            binding.imgDrag.setOnTouchListener(this);
        }

        @Override
        public void onClick(View view) {
            // Guards against clicks that arrive before any group is bound.
            if (group == null) {
                return;
            }
            final Integer id = view != null ? view.getId() : null;
            if (id == null) {
                return;
            }
            // Only the delete and rename icons trigger a callback; clicks on any other view,
            // including the row root, do nothing.
            if (id == binding.imgDelete.getId()) {// 刪除群組
                listener.onDeleteClick(group);
            } else if (id == binding.imgRename.getId()) {// 重新命名
                listener.onRenameClick(group);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Dragging begins as soon as the finger goes down on the handle, with no long-press;
            // returning true consumes every touch event on the handle.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchHelper.startDrag(this);
            }
            return true;
        }
    }

}
