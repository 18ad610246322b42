package app.favorite;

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
import androidx.recyclerview.widget.A6APTThS;
import androidx.recyclerview.widget.ErAE4prn;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.YdPt6BuV;

import app.location.AppUtils;

import c3.zAKsgAGv;

import cd.uBT5UrJL;
import cd.wUkgW2wl;

import com.bumptech.glide.EMpnuyzd;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.model.db.FavoriteVideo;

import databinding.ItemFavoriteMainBinding;

import java.util.Objects;

import sc.vxH83SPW;

import tf.JuRf2VVk;
import tf.qQhH7Ozk;

/**
 * Shows favorite videos, or placeholder rows when the first item's id is "-999". Each video row
 * renders one of three ways, chosen by getPicture().
 */
public final class FavoriteVideoAdapter extends ErAE4prn<FavoriteVideo, RecyclerView.ErAE4prn> {

    public static boolean initialized = false;
    public final YdPt6BuV itemTouchHelper;
    public final uBT5UrJL<FavoriteAction, FavoriteVideo, vxH83SPW> actionListener;
    public final wUkgW2wl<String, Bitmap> bitmapProvider;

    public enum FavoriteAction {
        Delete, VideoMap, Expand, Group
    }

    public FavoriteVideoAdapter(
            YdPt6BuV itemTouchHelper, uBT5UrJL<? super FavoriteAction, ? super FavoriteVideo, vxH83SPW> actionListener, wUkgW2wl<? super String, Bitmap> bitmapProvider) {
        // Both callbacks run the same two-argument check, so "same item" and "same contents" are
        // always decided alike.
        super(new A6APTThS.mbkki7b3<FavoriteVideo>() {
            @Override
            public boolean ISyARpnL(FavoriteVideo oldItem, FavoriteVideo newItem) {
                return v.U0kvS8T2.U0kvS8T2(oldItem, newItem);
            }

            @Override
            public boolean Qv6H7VWA(FavoriteVideo oldItem, FavoriteVideo newItem) {
                return v.U0kvS8T2.U0kvS8T2(oldItem, newItem);
            }
        });
        this.itemTouchHelper = itemTouchHelper;
        this.actionListener = (uBT5UrJL<FavoriteAction, FavoriteVideo, vxH83SPW>) actionListener;
        this.bitmapProvider = (wUkgW2wl<String, Bitmap>) bitmapProvider;
        initialized = true;
    }

    // A first item with the id "-999" marks the empty-list placeholder
    @Override
    public int ebZ5jVfe() {
        // No position is passed, so every row gets the type of item 0. A list holding the
        // placeholder plus real videos renders every row as the placeholder.
        return v.U0kvS8T2.U0kvS8T2(Nwfylwpg(0).getVideoId(), "-999") ? -999 : 0;
    }

    @Override
    public RecyclerView.ErAE4prn CuPEmzjT(final ViewGroup parent, final int viewType) {
        // Each required child is checked in order. missingId always names the one being checked,
        // so the exception reports the first absent id.
        if (viewType == -999) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_no_data, parent, false);
            int missingId = R.id.image_icon;
            if ((Space) x6.mbkki7b3.wUkgW2wl(view, R.id.image_icon) != null) {
                missingId = R.id.image_view;
                if ((Space) x6.mbkki7b3.wUkgW2wl(view, R.id.image_view) != null) {
                    missingId = R.id.text_view;
                    if ((TextView) x6.mbkki7b3.wUkgW2wl(view, R.id.text_view) != null) {
                        return new NoDataViewHolder((LinearLayout) view);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_favorite_main, parent, false);
            // Same ordered check as the placeholder layout. missingId is set before each lookup,
            // so the message names the first missing child.
            int missingId = R.id.image_view;
            ImageView imageView = (ImageView) x6.mbkki7b3.wUkgW2wl(view, R.id.image_view);
            if (imageView != null) {
                missingId = R.id.layout_delete;
                LinearLayout layoutDelete = (LinearLayout) x6.mbkki7b3.wUkgW2wl(view, R.id.layout_delete);
                if (layoutDelete != null) {
                    missingId = R.id.layout_expand_video;
                    LinearLayout layoutExpandVideo = (LinearLayout) x6.mbkki7b3.wUkgW2wl(view, R.id.layout_expand_video);
                    if (layoutExpandVideo != null) {
                        missingId = R.id.layout_favorite_group;
                        LinearLayout layoutFavoriteGroup = (LinearLayout) x6.mbkki7b3.wUkgW2wl(view, R.id.layout_favorite_group);
                        if (layoutFavoriteGroup != null) {
                            missingId = R.id.layout_video_map;
                            LinearLayout layoutVideoMap = (LinearLayout) x6.mbkki7b3.wUkgW2wl(view, R.id.layout_video_map);
                            if (layoutVideoMap != null) {
                                missingId = R.id.tv_title;
                                TextView tvTitle = (TextView) x6.mbkki7b3.wUkgW2wl(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    missingId = R.id.web_view;
                                    WebView webView = (WebView) x6.mbkki7b3.wUkgW2wl(view, R.id.web_view);
                                    if (webView != null) {
                                        // The layout root is cast to CardView, so
                                        // item_favorite_main must keep a CardView at its root.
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
    public void U0kvS8T2(final RecyclerView.ErAE4prn holder, int position) {
        // Only holders passing this check are cast to FavoriteViewHolder. Any other holder is left
        // as inflated.
        if (holder.YdPt6BuV == 0) {
            final FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
            final FavoriteVideo video = Nwfylwpg(position);
            // Holders are reused across positions. The previous bind's job is reached here, before
            // video and loadJob are overwritten below.
            final JuRf2VVk loadJob = viewHolder.loadJob;
            if (loadJob != null) {
                loadJob.SFr9zVXM(null);
            }
            viewHolder.video = video;
            String url = video.getUrl();
            // 2 shows the page in the WebView, 1 loads an image with Glide, and any other value
            // starts a background fetch.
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
                // VideoWebViewClient injects javascript: URLs after loading, which only run with
                // JavaScript on.
                webSettings.setJavaScriptEnabled(true);
                viewHolder.binding.webView.setWebViewClient(new VideoWebViewClient(viewHolder));
                viewHolder.binding.webView.loadUrl(sf.Ka84fUPw.RFypBgIM(url, "http://", "https://"));
                // The web view covers the image area, so its long press is sent to the holder, the
                // same handler the card root uses.
                viewHolder.binding.webView.setOnLongClickListener(viewHolder);
            } else {
                viewHolder.binding.imageView.setVisibility(View.VISIBLE);
                viewHolder.binding.webView.setVisibility(View.GONE);
                if (video.getPicture() == 1) {
                    final com.bumptech.glide.Ka84fUPw requestManager = com.bumptech.glide.Qv6H7VWA
                            .CuPEmzjT(viewHolder.jt7erfEk);
                    // The cacheBuster() value is appended as a query, so the request URL changes
                    // with it instead of staying fixed per video.
                    final String imageUrl = url + "?" + AppUtils.cacheBuster();
                    request(new EMpnuyzd<>(requestManager.jt7erfEk, requestManager, Drawable.class,
                            requestManager.A6APTThS).hdEVrrRL(imageUrl), viewHolder.binding.imageView);
                } else {
                    // The job is stored on the holder so the next bind of this holder can reach it
                    // first.
                    viewHolder.loadJob = (qQhH7Ozk) app.location.U0kvS8T2.Fj4KMNEN(com.google.gson.internal.Nwfylwpg.Qv6H7VWA(), null, new FetchVideoBlock(this,
                            url,
                            viewHolder, null
                    ), 3);
                }
            }
            viewHolder.binding.tvTitle.setText(video.getComment());
            // Listeners read the holder's current video when clicked, so rebinding needs no new
            // listeners.
            viewHolder.binding.layoutVideoMap.setOnClickListener(viewHolder);
            viewHolder.binding.layoutDelete.setOnClickListener(viewHolder);
            viewHolder.binding.layoutExpandVideo.setOnClickListener(viewHolder);
            viewHolder.binding.layoutFavoriteGroup.setOnClickListener(viewHolder);
        }
    }

    /**
     * Attaches the request to the view. It adds a scale-type transformation when allowed, picks a
     * target by transcode class, and starts loading.
     */
    private static void request(EMpnuyzd requestBuilder, final ImageView imageView) {
        zAKsgAGv.ISyARpnL();
        Objects.requireNonNull(imageView, "Argument must not be null");
        y2.ISyARpnL requestOptions = requestBuilder;

        // The transformation is added only when bit 2048 of jt7erfEk is clear, maYDvzdG is set and
        // the view has a scale type. Otherwise the builder's own options are used.
        if (!y2.ISyARpnL.Nwfylwpg(requestBuilder.jt7erfEk, 2048)
                && requestBuilder.maYDvzdG && imageView.getScaleType() != null) {
            // Pick a transformation on a copy of the request according to the view's scale type
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    requestOptions = requestBuilder.clone().EMpnuyzd(
                            p2.LyNnkllw.ebZ5jVfe, new p2.EMpnuyzd());
                    break;
                case CENTER_INSIDE:
                    requestOptions = requestBuilder.clone().EMpnuyzd(
                            p2.LyNnkllw.Qv6H7VWA, new p2.Ka84fUPw());
                    requestOptions.fX2tIYyv = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestBuilder.clone().EMpnuyzd(
                            p2.LyNnkllw.ISyARpnL, new p2.uBT5UrJL());
                    requestOptions.fX2tIYyv = true;
                    break;
                case FIT_XY:
                    requestOptions = requestBuilder.clone().EMpnuyzd(
                            p2.LyNnkllw.Qv6H7VWA, new p2.Ka84fUPw());
                    requestOptions.fX2tIYyv = true;
                    break;
                case CENTER:
                case MATRIX:
                default:
                    // Do nothing.
            }
        }
        // Bitmap gets one target type and any Drawable subtype another. Every other transcode
        // class throws before a request starts.
        Class transcodeClass = requestBuilder.kz1hWpgZ;

        z2.U0kvS8T2 target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new z2.Qv6H7VWA(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new z2.mbkki7b3(imageView);
        }
        // requestOptions is either the builder itself or the transformed clone from above.
        requestBuilder.ErAE4prn(
                target, null, requestOptions, c3.U0kvS8T2.ISyARpnL);
    }

    /**
     * Holds one row's views, the video bound last, and the job started for it. Handles the four
     * action areas and long press.
     */
    public final class FavoriteViewHolder extends RecyclerView.ErAE4prn implements View.OnClickListener, View.OnLongClickListener {
        public final ItemFavoriteMainBinding binding;
        public FavoriteVideo video;
        public final YdPt6BuV touchHelper;
        public qQhH7Ozk loadJob;

        public FavoriteViewHolder(final ItemFavoriteMainBinding binding, final YdPt6BuV itemTouchHelper) {
            super(binding.rootView);
            this.binding = binding;
            this.touchHelper = itemTouchHelper;
            binding.rootView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            final FavoriteVideo video = this.video;
            // A click before the first bind has no video and is ignored.
            if (video == null) {
                return;
            }
            uBT5UrJL<FavoriteVideoAdapter.FavoriteAction, FavoriteVideo, vxH83SPW> listener;
            FavoriteVideoAdapter.FavoriteAction action;
            // Views other than the four action areas, a null view, or a null actionListener all
            // drop the click without calling anything.
            if (view != null) {
                if (view.getId() == binding.layoutDelete.getId()) {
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
                    return;
                }
                listener.wUkgW2wl(action, video);
            }
        }

        @Override
        public boolean onLongClick(final View view) {
            // The holder goes to touchHelper before the long-press feedback. Returning false
            // reports the event as not consumed.
            touchHelper.U6r335Pr(this);
            Context context;
            if (view != null
                    && (context = view.getContext()) != null)
                AppUtils.onLongPress(context);
            return false;
        }

    }
}
