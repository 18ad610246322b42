/*
 * Shows favorite videos as cards in a RecyclerView, or a single no-data row when the first item's
 * video id is "-999". A card picks how to show its video from the picture code: 2 loads the URL
 * into a WebView, 1 loads it as an image through Glide, and any other value launches a
 * FetchVideoBlock coroutine. The card's buttons all report to the holder's onClick, which passes a
 * FavoriteAction and the bound video to actionListener. Long pressing a card starts a drag through
 * the shared ItemTouchHelper. Each holder keeps its current video and coroutine job, so the next
 * bind can cancel that job.
 */
package app.favorite;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import util.AppUtils;
import app.location.UrlQuery;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import com.bumptech.glide.RequestBuilder;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.model.db.FavoriteVideo;

import databinding.ItemFavoriteMainBinding;

import java.util.Objects;

import kotlin.Unit;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FavoriteVideoAdapter extends ListAdapter<FavoriteVideo, RecyclerView.ViewHolder> {

    /**
     * Static, so one flag is shared by every instance; the constructor sets it to true and nothing
     * shown sets it back to false.
     */
    public static boolean initialized = false;
    /**
     * Handed to every FavoriteViewHolder so that a long press can start a drag on that holder.
     */
    public final ItemTouchHelper itemTouchHelper;
    /**
     * Called with the button's action and the video bound to the tapped card; when it is null,
     * taps on the buttons do nothing.
     */
    public final Function2<FavoriteAction, FavoriteVideo, Unit> actionListener;
    public final Function1<String, Bitmap> bitmapProvider;

    /**
     * One constant per button layout on the card, matched by view id in
     * FavoriteViewHolder.onClick.
     */
    public enum FavoriteAction {
        Delete, VideoMap, Expand, Group
    }

    public FavoriteVideoAdapter(
            ItemTouchHelper itemTouchHelper, Function2<? super FavoriteAction, ? super FavoriteVideo, Unit> actionListener, Function1<? super String, Bitmap> bitmapProvider) {
        // Both checks use equals, so an edited video counts as a different item and is diffed as a
        // removal plus an insertion, not as an in-place change.
        super(new DiffUtil.ItemCallback<FavoriteVideo>() {
            @Override
            public boolean areContentsTheSame(FavoriteVideo oldItem, FavoriteVideo newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(FavoriteVideo oldItem, FavoriteVideo newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        this.itemTouchHelper = itemTouchHelper;
        // The wildcard parameters let callers pass functions declared on supertypes; unchecked
        // casts store them under the exact types the fields declare.
        this.actionListener = (Function2<FavoriteAction, FavoriteVideo, Unit>) actionListener;
        this.bitmapProvider = (Function1<String, Bitmap>) bitmapProvider;
        initialized = true;
    }

    // A first item with the id "-999" marks the empty-list placeholder
    @Override
    public int getItemViewType(int position) {
        // The position is not used, so every row gets the type of item 0. A list holding the
        // placeholder plus real videos renders every row as the placeholder.
        return Intrinsics.areEqual(getItem(0).getVideoId(), "-999") ? -999 : 0;
    }

    /**
     * Checks each required child in turn, and missingId always holds the id being checked, so the
     * exception names the first absent view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == -999) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_no_data, parent, false);
            // Example: if image_icon is found but image_view is not, the throw is reached with
            // missingId equal to image_view.
            int missingId = R.id.image_icon;
            if ((Space) ViewBindings.findChildViewById(view, R.id.image_icon) != null) {
                missingId = R.id.image_view;
                if ((Space) ViewBindings.findChildViewById(view, R.id.image_view) != null) {
                    missingId = R.id.text_view;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.text_view) != null) {
                        // The child views are only checked for presence; the holder keeps just the
                        // root layout.
                        return new NoDataViewHolder((LinearLayout) view);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        } else {
            // Card rows need all seven children found before the binding object is built.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_favorite_main, parent, false);
            int missingId = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view);
            if (imageView != null) {
                missingId = R.id.layout_delete;
                LinearLayout layoutDelete = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_delete);
                if (layoutDelete != null) {
                    missingId = R.id.layout_expand_video;
                    LinearLayout layoutExpandVideo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_expand_video);
                    if (layoutExpandVideo != null) {
                        missingId = R.id.layout_favorite_group;
                        LinearLayout layoutFavoriteGroup = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_favorite_group);
                        if (layoutFavoriteGroup != null) {
                            missingId = R.id.layout_video_map;
                            LinearLayout layoutVideoMap = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_video_map);
                            if (layoutVideoMap != null) {
                                missingId = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    missingId = R.id.web_view;
                                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                                    if (webView != null) {
                                        // The root is cast to CardView, and the holder gets the
                                        // adapter's touch helper for long press dragging.
                                        return new FavoriteViewHolder(new ItemFavoriteMainBinding((CardView) view,
                                                imageView, layoutDelete, layoutExpandVideo, layoutFavoriteGroup,
                                                layoutVideoMap, tvTitle, webView), itemTouchHelper);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only card rows are bound; the placeholder row shows fixed layout content.
        if (holder.getItemViewType() == 0) {
            final FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
            final FavoriteVideo video = getItem(position);
            // Holders are recycled, so a fetch launched for the video this holder showed before is
            // cancelled before it takes the new one.
            final Job loadJob = viewHolder.loadJob;
            if (loadJob != null) {
                loadJob.cancel(null);
            }
            // Set before the listeners are attached so clicks report the video this row now shows.
            viewHolder.video = video;
            String url = video.getUrl();
            // Picture code 2 means the URL is a web page to show in the WebView.
            if (video.getPicture() == 2) {
                viewHolder.binding.imageView.setVisibility(View.GONE);
                viewHolder.binding.webView.setVisibility(View.VISIBLE);
                //建立WebSettings
                WebSettings webSettings = viewHolder.binding.webView.getSettings();
                webSettings.setDomStorageEnabled(true);
                webSettings.setLoadWithOverviewMode(true);// 設置加載進來的頁面自適應手機屏幕
                webSettings.setBuiltInZoomControls(false);// 設置WebView是否顯示縮放的控制項
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                webSettings.setUseWideViewPort(true);//將圖片調整到適合Webview大小
                webSettings.setJavaScriptEnabled(true);
                viewHolder.binding.webView.setWebViewClient(new VideoWebViewClient(viewHolder));
                viewHolder.binding.webView.loadUrl(StringsKt.replace(url, "http://", "https://", false));
                // The WebView sits above the card root, so it is given the same long press handler
                // to keep dragging possible there.
                viewHolder.binding.webView.setOnLongClickListener(viewHolder);
            } else {
                viewHolder.binding.imageView.setVisibility(View.VISIBLE);
                viewHolder.binding.webView.setVisibility(View.GONE);
                if (video.getPicture() == 1) {
                    final com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide
                            .with(viewHolder.itemView);
                    // The UrlQuery.create() value is appended as a query, so the request URL changes
                    // with it instead of staying fixed per video.
                    final String imageUrl = url + "?" + UrlQuery.INSTANCE.create();
                    request(requestManager
                            .load(imageUrl), viewHolder.binding.imageView);
                } else {
                    // The coroutine runs on the main dispatcher in a new scope with no parent,
                    // gets this adapter, the URL and the holder, and its Job is kept for
                    // cancelling at the next bind.
                    viewHolder.loadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchVideoBlock(this,
                            url,
                            viewHolder, null
                    ));
                }
            }
            viewHolder.binding.tvTitle.setText(video.getComment());
            // All four button layouts share the holder as their listener, and onClick tells them
            // apart by view id.
            viewHolder.binding.layoutVideoMap.setOnClickListener(viewHolder);
            viewHolder.binding.layoutDelete.setOnClickListener(viewHolder);
            viewHolder.binding.layoutExpandVideo.setOnClickListener(viewHolder);
            viewHolder.binding.layoutFavoriteGroup.setOnClickListener(viewHolder);
        }
    }

    /**
     * Rejects a null target with a NullPointerException before Glide starts the load into it.
     */
    private static void request(RequestBuilder<Drawable> requestBuilder, final ImageView imageView) {
        Objects.requireNonNull(imageView, "Argument must not be null");

        requestBuilder.into(imageView);
    }

    /**
     * An inner class, so onClick can reach the enclosing adapter's actionListener.
     */
    public final class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final ItemFavoriteMainBinding binding;
        public FavoriteVideo video;
        public final ItemTouchHelper touchHelper;
        /**
         * Assigned only on the coroutine path; on the other paths it keeps the earlier job, which
         * the bind has already cancelled.
         */
        public Job loadJob;

        public FavoriteViewHolder(final ItemFavoriteMainBinding binding, final ItemTouchHelper itemTouchHelper) {
            super(binding.rootView);
            this.binding = binding;
            this.touchHelper = itemTouchHelper;
            // A long press anywhere on the card root also starts a drag.
            binding.rootView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            // Null until the first bind, and then a click is ignored.
            final FavoriteVideo video = this.video;
            if (video == null) {
                return;
            }
            Function2<FavoriteVideoAdapter.FavoriteAction, FavoriteVideo, Unit> listener;
            FavoriteVideoAdapter.FavoriteAction action;
            // A null view reports nothing.
            if (view != null) {
                if (view.getId() == binding.layoutDelete.getId()) {
                    // Each branch returns without a call when no listener was given.
                    if (actionListener == null) return;
                    listener = actionListener;
                    action = FavoriteAction.Delete;
                } else if (view.getId() == binding.layoutVideoMap.getId()) {
                    if (actionListener == null) return;
                    listener = actionListener;
                    action = FavoriteAction.VideoMap;
                } else if (view.getId() == binding.layoutExpandVideo.getId()) {
                    if (actionListener == null) return;
                    listener = actionListener;
                    action = FavoriteAction.Expand;
                } else if (view.getId() == binding.layoutFavoriteGroup.getId()) {
                    if (actionListener == null) return;
                    listener = actionListener;
                    action = FavoriteAction.Group;
                } else {
                    // Clicks from any view other than the four button layouts are ignored.
                    return;
                }
                // Passes the video held at click time, which is the one from the latest bind.
                listener.invoke(action, video);
            }
        }

        @Override
        public boolean onLongClick(final View view) {
            // The drag begins before the long press feedback runs.
            touchHelper.startDrag(this);
            Context context;
            // The feedback needs a Context, so it is skipped when the view or its context is null.
            if (view != null
                    && (context = view.getContext()) != null)
                AppUtils.onLongPress(context);
            // Returning false leaves the long click unconsumed.
            return false;
        }

    }
}
