package app.splash;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.base2.ErrorHandler;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

import com.owen.roadcameramap.ui.splash.SplashViewModel;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Resets progress, shows the starting progress text, then launches four startup tasks. Each task
 * has its own exception handler.
 */
@DebugMetadata(c = "com.owen.roadcameramap.ui.splash.SplashViewModel$start$2", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartTasksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        SplashViewModel splashViewModel = this.viewModel;
        // Resetting before formatting makes the first text show zero done. For example, with
        // "%d/%d" the text reads "0/5".
        splashViewModel.completedTasks = 0;
        splashViewModel.completedNames.clear();
        androidx.lifecycle.MutableLiveData<String> progressText = splashViewModel.getProgressText();
        String string = splashViewModel.getResourceProvider().getString(com.owen.roadcameramap.R.string.loading_tasks);
        Object[] objArr = new Object[2];
        SplashViewModel splashViewModel2 = this.viewModel;
        objArr[0] = new Integer(splashViewModel2.completedTasks);
        // The total is fixed at 5 here, separately from the number of launches below.
        objArr[1] = new Integer(5);
        String format = String.format(string, Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        progressText.setValue(format);
        SplashViewModel splashViewModel3 = this.viewModel;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new SplashErrorReporter(splashViewModel3), CoroutineStart.DEFAULT, (scope, continuation) -> UpdateVideoCoroutineKt.updateVideo(splashViewModel3, continuation));
        SplashViewModel splashViewModel4 = this.viewModel;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new SplashErrorHandler(splashViewModel4), CoroutineStart.DEFAULT, (scope, continuation) -> WeatherArrayCoroutineKt.getWeatherArray(splashViewModel4, continuation));
        SplashViewModel splashViewModel5 = this.viewModel;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new TaskErrorHandler(splashViewModel5), CoroutineStart.DEFAULT, (scope, continuation) -> AddDefaultGroupContinuationKt.AddDefaultGroupContinuation(splashViewModel5, continuation));
        SplashViewModel splashViewModel6 = this.viewModel;
        // Unlike the three launches above, this one runs in the view model's own scope.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(splashViewModel6), new ErrorHandler(splashViewModel6, null), CoroutineStart.DEFAULT, (scope, continuation) -> UpdateFavoriteVideoCoroutineKt.updateFavoriteVideo(splashViewModel6, continuation));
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
        super(2, (Continuation) completion);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // A new instance per call keeps coroutine state from being shared between starts.
        return (Continuation<Unit>) (Continuation) new StartTasksCoroutine(this.viewModel, (Continuation) completion);
    }
}
