/*
 * Coroutine body that runs addFavoriteGroupCoroutine once for a view model, group name and video.
 * invoke makes a fresh copy bound to the caller's continuation and starts it, and invokeSuspend
 * picks up again according to label.
 */
package app.favorite.ui;

import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Makes the group named groupName and moves the video into it (addFavoriteGroupCoroutine).
 */
public final class AddFavoriteGroupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run, 1 once addFavoriteGroupCoroutine has been called.
     */
    public int label;
    public final FavoriteMainViewModel viewModel;
    public final String groupName;
    public final FavoriteVideo video;

    public AddFavoriteGroupJob(FavoriteMainViewModel viewModel, String groupName, FavoriteVideo video, Continuation<? super AddFavoriteGroupJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.groupName = groupName;
        this.video = video;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddFavoriteGroupJob(this.viewModel, this.groupName, this.video, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance on each invoke keeps label at 0 for every start.
        return new AddFavoriteGroupJob(this.viewModel, this.groupName, this.video, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call, so a resume after suspension goes to the else branch instead of
            // calling again.
            this.label = 1;
            if (AddFavoriteGroupCoroutineKt.addFavoriteGroupCoroutine(this.viewModel, this.groupName, this.video, this) == suspended) {
                return suspended;
            }
        } else {
            // Rethrows a failure of the suspended call; otherwise the job ends with Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
