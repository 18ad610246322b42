package app.favorite;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * The preview of a stream camera's card: asks the adapter's bitmap provider for the url's latest
 * picture every second and shows it, until the job is cancelled (the holder's next bind cancels
 * it).
 */
public final class FetchVideoBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FavoriteVideoAdapter adapter;
    public final String url;
    public final FavoriteVideoAdapter.FavoriteViewHolder holder;

    public FetchVideoBlock(FavoriteVideoAdapter adapter, String url, FavoriteVideoAdapter.FavoriteViewHolder holder, Continuation<? super FetchVideoBlock> continuation) {
        super(2, (Continuation) continuation);
        this.adapter = adapter;
        this.url = url;
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchVideoBlock(this.adapter, this.url, this.holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new FetchVideoBlock(this.adapter, this.url, this.holder, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Thrown here when the job was cancelled during the delay.
        ResultKt.throwOnFailure(result);
        while (true) {
            // Null while nothing is cached yet; the provider starts the fetch.
            Bitmap bitmap = this.adapter.bitmapProvider.invoke(this.url);
            if (bitmap != null) {
                this.holder.binding.imageView.setImageBitmap(bitmap);
            }
            this.label = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
    }
}
