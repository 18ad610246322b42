package app.location;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cd.uBT5UrJL;

import sc.vxH83SPW;

/** Draws the bitmap stretched over the whole surface. */
@yc.U0kvS8T2(c = "com.example.roadcameramap.util.MjpegController$drawMJPEGBitmap$2", f = "MjpegController.kt", l = {}, m = "invokeSuspend")
public final class DrawMjpegBitmapCoroutine extends yc.EMpnuyzd implements uBT5UrJL {
    public final Bitmap bitmap;
    public final MjpegController controller;

    public DrawMjpegBitmapCoroutine(MjpegController mjpegController, Bitmap bitmap, wc.mbkki7b3<? super DrawMjpegBitmapCoroutine> continuation) {
        super(continuation);
        this.controller = mjpegController;
        this.bitmap = bitmap;
    }

    // Builds a fresh instance on the given continuation, keeping the same controller and bitmap.
    @Override
    public final wc.mbkki7b3<vxH83SPW> ISyARpnL(Object obj, wc.mbkki7b3<?> continuation) {
        return (wc.mbkki7b3<vxH83SPW>) (wc.mbkki7b3) new DrawMjpegBitmapCoroutine(this.controller, this.bitmap, (wc.mbkki7b3) continuation);
    }

    @Override
    public final Object wUkgW2wl(Object scope, Object continuationObject) {
        wc.mbkki7b3 continuation = (wc.mbkki7b3) continuationObject;
        return new DrawMjpegBitmapCoroutine(this.controller, this.bitmap, continuation).mbkki7b3(vxH83SPW.ISyARpnL);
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
                    // Black is drawn first, so transparent bitmap pixels show black rather than
                    // the last frame.
                    lockCanvas.drawColor(Color.BLACK);
                    // The whole bitmap is scaled without keeping its aspect ratio; on a 1080x1920
                    // canvas the destination is (0,0)-(1079,1919).
                    lockCanvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, lockCanvas.getWidth() - 1, lockCanvas.getHeight() - 1), new Paint());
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
