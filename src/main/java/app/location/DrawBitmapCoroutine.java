/*
 * Coroutine body that paints one frame onto the controller's mjpegView surface by filling it black
 * and drawing the bitmap at its natural size in the middle. create and invoke each build a fresh
 * instance carrying the same controller and bitmap with the given continuation, and invoke runs
 * the body straight away because it never suspends. The result is the surface holder, or null when
 * the controller has no view or the view has no holder.
 */
package app.location;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Draws the bitmap centered on a black surface. */
@DebugMetadata(c = "com.example.roadcameramap.util.MjpegController$drawBitmap$2", f = "MjpegController.kt", l = {}, m = "invokeSuspend")
public final class DrawBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final MjpegController controller;

    public DrawBitmapCoroutine(MjpegController mjpegController, Bitmap bitmap, Continuation<? super DrawBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.controller = mjpegController;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DrawBitmapCoroutine(this.controller, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuationObject) {
        Continuation continuation = (Continuation) continuationObject;
        return new DrawBitmapCoroutine(this.controller, this.bitmap, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SurfaceView surfaceView = this.controller.mjpegView;
        if (surfaceView != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            if (holder != null) {
                Bitmap bitmap = this.bitmap;
                // lockCanvas can return null when the surface is not ready; the frame is then
                // skipped, yet the holder is still returned.
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.BLACK);
                    // The offsets split the spare space evenly: a 640-wide bitmap on a 1080-wide
                    // canvas starts at x = 220, while a bitmap wider than the canvas gets a
                    // negative offset and is cropped equally on both sides.
                    canvas.drawBitmap(bitmap, (canvas.getWidth() - bitmap.getWidth()) / 2.0f, (canvas.getHeight() - bitmap.getHeight()) / 2.0f, new Paint());
                    holder.unlockCanvasAndPost(canvas);
                }
                return holder;
            }
        }
        return null;
    }
}
