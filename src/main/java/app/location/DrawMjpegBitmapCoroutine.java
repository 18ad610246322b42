/*
 * Coroutine body that paints one frame onto the controller's mjpegView surface, scaling the whole
 * bitmap to the canvas size without keeping its aspect ratio. As in the centered variant, create
 * and invoke build a new instance with the same controller and bitmap, invoke runs the body at
 * once, and the holder is returned when one exists, otherwise null.
 */
package app.location;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Draws the bitmap stretched over the whole surface. */
@DebugMetadata(c = "com.example.roadcameramap.util.MjpegController$drawMJPEGBitmap$2", f = "MjpegController.kt", l = {}, m = "invokeSuspend")
public final class DrawMjpegBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final MjpegController controller;

    public DrawMjpegBitmapCoroutine(MjpegController mjpegController, Bitmap bitmap, Continuation<? super DrawMjpegBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.controller = mjpegController;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DrawMjpegBitmapCoroutine(this.controller, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuationObject) {
        Continuation continuation = (Continuation) continuationObject;
        return new DrawMjpegBitmapCoroutine(this.controller, this.bitmap, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SurfaceView surfaceView = this.controller.mjpegView;
        if (surfaceView != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            if (holder != null) {
                Bitmap bitmap = this.bitmap;
                // A null canvas means the surface cannot be drawn on yet; no frame is posted, but
                // the holder is still returned.
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.BLACK);
                    // The destination stops one pixel short: on a 1080×720 canvas it is Rect(0, 0,
                    // 1079, 719), and because right and bottom edges are exclusive, the last
                    // column and row keep the black fill.
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, canvas.getWidth() - 1, canvas.getHeight() - 1), new Paint());
                    holder.unlockCanvasAndPost(canvas);
                }
                return holder;
            }
        }
        return null;
    }
}
