package app.splash;

import app.base2.ErrorHandler;
import app.location.CoroutineBuilders;
import app.location.ResultKt;

import com.owen.roadcameramap.ui.splash.SplashViewModel;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Resets progress, shows the starting progress text, then launches four startup tasks. Each task
 * has its own exception handler.
 */
@DebugMetadata(c = "com.owen.roadcameramap.ui.splash.SplashViewModel$start$2", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartTasksCoroutine extends SuspendLambda implements Function2 {
    public final SplashViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        SplashViewModel splashViewModel = this.viewModel;
        // Resetting before formatting makes the first text show zero done. For example, with
        // "%d/%d" the text reads "0/5".
        splashViewModel.completedTasks = 0;
        androidx.lifecycle.p34xNjp3<String> progressText = splashViewModel.progressText;
        String string = splashViewModel.getResourceProvider().getString(com.owen.roadcameramap.R.string.loading_tasks);
        Object[] objArr = new Object[2];
        SplashViewModel splashViewModel2 = this.viewModel;
        objArr[0] = new Integer(splashViewModel2.completedTasks);
        // The total is fixed at 5 here, separately from the number of launches below.
        objArr[1] = new Integer(5);
        String format = String.format(string, Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        progressText.Ka84fUPw(format);
        SplashViewModel splashViewModel3 = this.viewModel;
        CoroutineBuilders.launch(com.google.gson.internal.Nwfylwpg.Qv6H7VWA(), new SplashErrorReporter(splashViewModel3), new UpdateVideoCoroutine(splashViewModel3, null), 2);
        SplashViewModel splashViewModel4 = this.viewModel;
        CoroutineBuilders.launch(com.google.gson.internal.Nwfylwpg.Qv6H7VWA(), new SplashErrorHandler(splashViewModel4), new WeatherArrayCoroutine(splashViewModel4, null), 2);
        SplashViewModel splashViewModel5 = this.viewModel;
        CoroutineBuilders.launch(com.google.gson.internal.Nwfylwpg.Qv6H7VWA(), new TaskErrorHandler(splashViewModel5), new AddDefaultGroupContinuation(splashViewModel5, null), 2);
        SplashViewModel splashViewModel6 = this.viewModel;
        // Unlike the three launches above, this one runs in the view model's own scope.
        CoroutineBuilders.launch(ResultKt.viewModelScope(splashViewModel6), new ErrorHandler(splashViewModel6, null), new UpdateFavoriteVideoCoroutine(splashViewModel6, null), 2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation<? super StartTasksCoroutine> completion = (Continuation) obj2;
        StartTasksCoroutine startTasksCoroutine = new StartTasksCoroutine(this.viewModel, completion);
        Unit unit = Unit.INSTANCE;
        // invoke builds a fresh instance and runs its body directly. The launches therefore happen
        // synchronously in the caller.
        startTasksCoroutine.invokeSuspend(unit);
        return unit;
    }

    public StartTasksCoroutine(SplashViewModel splashViewModel, Continuation<? super StartTasksCoroutine> completion) {
        super(completion);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // A new instance per call keeps coroutine state from being shared between starts.
        return (Continuation<Unit>) (Continuation) new StartTasksCoroutine(this.viewModel, (Continuation) completion);
    }
}
