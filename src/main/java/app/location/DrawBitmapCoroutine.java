package app.location;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cd.uBT5UrJL;

import sc.vxH83SPW;

/** Draws the bitmap centered on a black surface. */
@yc.U0kvS8T2(c = "com.example.roadcameramap.util.MjpegController$drawBitmap$2", f = "MjpegController.kt", l = {}, m = "invokeSuspend")
public final class DrawBitmapCoroutine extends yc.EMpnuyzd implements uBT5UrJL {
    public final Bitmap bitmap;
    public final MjpegController controller;

    public DrawBitmapCoroutine(MjpegController mjpegController, Bitmap bitmap, wc.mbkki7b3<? super DrawBitmapCoroutine> continuation) {
        super(continuation);
        this.controller = mjpegController;
        this.bitmap = bitmap;
    }

    // Builds a fresh instance on the given continuation, keeping the same controller and bitmap.
    @Override
    public final wc.mbkki7b3<vxH83SPW> ISyARpnL(Object obj, wc.mbkki7b3<?> continuation) {
        return (wc.mbkki7b3<vxH83SPW>) (wc.mbkki7b3) new DrawBitmapCoroutine(this.controller, this.bitmap, (wc.mbkki7b3) continuation);
    }

    @Override
    public final Object wUkgW2wl(Object scope, Object continuationObject) {
        wc.mbkki7b3 continuation = (wc.mbkki7b3) continuationObject;
        return new DrawBitmapCoroutine(this.controller, this.bitmap, continuation).mbkki7b3(vxH83SPW.ISyARpnL);
    }

    // Returns the holder whenever one exists, even if no canvas could be locked; null when the
    // view or holder is missing.
    @Override
    public final Object mbkki7b3(Object result) {
        ResultUtils.throwOnFailure(result);
        SurfaceView surfaceView = this.controller.mjpegView;
        if (surfaceView != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            if (holder != null) {
                Bitmap bitmap = this.bitmap;
                // lockCanvas gives null while the surface is not ready, so the frame is skipped.
                Canvas lockCanvas = holder.lockCanvas();
                if (lockCanvas != null) {
                    // Clearing to black first hides the previous frame around a bitmap smaller
                    // than the surface.
                    lockCanvas.drawColor(Color.BLACK);
                    // On a 1080x1920 canvas a 640x480 bitmap lands at (220, 720); a larger bitmap
                    // gets negative offsets and is cropped on both sides.
                    lockCanvas.drawBitmap(bitmap, (lockCanvas.getWidth() - bitmap.getWidth()) / 2.0f, (lockCanvas.getHeight() - bitmap.getHeight()) / 2.0f, new Paint());
                    // Each successful lock must be posted, or later frames cannot lock the
                    // surface.
                    holder.unlockCanvasAndPost(lockCanvas);
                }
                return holder;
            }
        }
        return null;
    }
}
