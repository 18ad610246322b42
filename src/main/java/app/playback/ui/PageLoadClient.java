/*
 * After a page finishes loading in the dialog's WebView, runs a JavaScript snippet chosen by the
 * URL. For atis.ntpc.gov.tw it starts playback of the element with id videoElement. For
 * e-traffic.taichung.gov.tw it hides the first row of the first table. Any other URL, or a null
 * one, is left untouched.
 */
package app.playback.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.owen.roadcameramap.databinding.DialogBottomSheetMjpegViewBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PageLoadClient extends WebViewClient {
    public final MjpegVideoDialog this$0;

    public PageLoadClient(MjpegVideoDialog mjpegVideoDialog) {
        this.this$0 = mjpegVideoDialog;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (url != null) {
            // These are case-sensitive substring checks, so the host may appear anywhere in the
            // URL, and the first match wins.
            if (StringsKt.contains(url, "atis.ntpc.gov.tw", false)) {
                // binding must be set by the time a matching page finishes loading, or the
                // uninitialized-property exception is thrown.
                DialogBottomSheetMjpegViewBinding binding = this.this$0.binding;
                if (binding != null) {
                    binding.webView.loadUrl("javascript:(function() {document.getElementById('videoElement').play();})()");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (StringsKt.contains(url, "e-traffic.taichung.gov.tw", false)) {
                DialogBottomSheetMjpegViewBinding binding = this.this$0.binding;
                if (binding != null) {
                    binding.webView.loadUrl("javascript:(function() {document.getElementsByTagName('table')[0].getElementsByTagName('tr')[0].style.display=\"none\";})()");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
