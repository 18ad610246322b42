package app.playback.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.owen.roadcameramap.databinding.DialogBottomSheetMjpegViewBinding;

import v.U0kvS8T2;

import sf.vxH83SPW;

/**
 * Adjusts pages from two specific hosts once they finish loading. Pages from any other host, or a
 * null URL, are left untouched.
 */
public final class PageLoadClient extends WebViewClient {
    public final MjpegVideoDialog this$0;

    public PageLoadClient(MjpegVideoDialog mjpegVideoDialog) {
        this.this$0 = mjpegVideoDialog;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (str != null) {
            // Starts playback by calling play() on the element with id videoElement.
            if (vxH83SPW.GqzMj13l(str, "atis.ntpc.gov.tw")) {
                DialogBottomSheetMjpegViewBinding binding = this.this$0.binding;
                if (binding != null) {
                    ((WebView) binding.webView).loadUrl("javascript:(function() {document.getElementById('videoElement').play();})()");
                    return;
                } else {
                    U0kvS8T2.A6APTThS("binding");
                    throw null;
                }
            } else if (vxH83SPW.GqzMj13l(str, "e-traffic.taichung.gov.tw")) {
                DialogBottomSheetMjpegViewBinding binding2 = this.this$0.binding;
                if (binding2 != null) {
                    ((WebView) binding2.webView).loadUrl("javascript:(function() {document.getElementsByTagName('table')[0].getElementsByTagName('tr')[0].style.display=\"none\";})()");
                } else {
                    U0kvS8T2.A6APTThS("binding");
                    throw null;
                }
            }
        }
    }
}
