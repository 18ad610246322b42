/*
 * Once a page finishes loading, runs a JavaScript snippet for two known hosts: one plays the
 * page's video element, the other hides the page's first table row. Any other URL gets no script.
 * The script runs in the holder's own WebView, not in the view passed to the callback.
 */
package app.favorite;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.text.StringsKt;

public final class VideoWebViewClient extends WebViewClient {

    public final FavoriteVideoAdapter.FavoriteViewHolder holder;

    public VideoWebViewClient(final FavoriteVideoAdapter.FavoriteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        // With no URL there is no host to match, so nothing runs.
        if (url == null) return;
        final WebView webView;
        final String js;
        // A case-sensitive substring match, so the host may appear anywhere in the URL, including
        // its query.
        if (StringsKt.contains(url, "atis.ntpc.gov.tw", false)) {
            // Start the video element automatically
            webView = holder.binding.webView;
            js = "javascript:(function() {" +
            "document.getElementById('videoElement').play();" +
            "})()";
        } else if (StringsKt.contains(url, "e-traffic.taichung.gov.tw", false)) {
            // Hide the first table row of the page
            webView = holder.binding.webView;
            js = "javascript:(function() {" +
                    "document.getElementsByTagName('table')[0].getElementsByTagName('tr')[0].style.display=\"none\";"+
                    "})()";
        } else {
            return;
        }
        // Loading a javascript: URL runs the snippet in the current page; the adapter enables
        // JavaScript before this client is set.
        webView.loadUrl(js);
    }
}
