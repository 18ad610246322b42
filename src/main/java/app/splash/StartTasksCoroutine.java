/*
 * Coroutine body that starts the splash loading. It resets the view model's task counter and
 * completed-name set, then shows a progress text built from 0 and a fixed total of 5. It then
 * launches four loading jobs and returns without waiting for any of them. Three jobs run in fresh
 * main-dispatcher scopes, each with its own exception handler; the fourth runs in the view model's
 * scope. invoke builds a new instance and runs its body directly.
 */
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

@DebugMetadata(c = "com.owen.roadcameramap.ui.splash.SplashViewModel$start$2", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartTasksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure. On a normal start obj is Unit.
        ResultKt.throwOnFailure(obj);
        SplashViewModel splashViewModel = this.viewModel;
        // Both counter and names are cleared before any job launches, so a repeated start begins
        // counting from zero with no earlier completions left over.
        splashViewModel.completedTasks = 0;
        splashViewModel.completedNames.clear();
        androidx.lifecycle.MutableLiveData<String> progressText = splashViewModel.getProgressText();
        String progressFormat = splashViewModel.getResourceProvider().getString(com.owen.roadcameramap.R.string.loading_tasks);
        Object[] formatArgs = new Object[2];
        formatArgs[0] = splashViewModel.completedTasks;
        // The total is a fixed 5, not derived from the launches below.
        formatArgs[1] = 5;
        // A resource with two %d placeholders reads 0 and 5 here. For example, "%d/%d" yields
        // "0/5".
        String format = String.format(progressFormat, Arrays.copyOf(formatArgs, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        // setValue, not postValue, so this body must run on the main thread.
        progressText.setValue(format);
        // Each of these three launches creates its own scope on the main dispatcher with a new
        // Job. They do not share a parent, and cancelling viewModelScope does not cancel them.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new SplashErrorReporter(splashViewModel), CoroutineStart.DEFAULT, (scope, continuation) -> UpdateVideoCoroutineKt.updateVideo(splashViewModel, continuation));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new SplashErrorHandler(splashViewModel), CoroutineStart.DEFAULT, (scope, continuation) -> WeatherArrayCoroutineKt.getWeatherArray(splashViewModel, continuation));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new TaskErrorHandler(splashViewModel), CoroutineStart.DEFAULT, (scope, continuation) -> AddDefaultFavoriteGroupCoroutineKt.addDefaultFavoriteGroup(splashViewModel, continuation));
        // Only this job lives in viewModelScope, so it is cancelled with the view model. It uses
        // ErrorHandler with a null second argument instead of a splash-specific handler.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(splashViewModel), new ErrorHandler(splashViewModel, null), CoroutineStart.DEFAULT, (scope, continuation) -> UpdateFavoriteVideoCoroutineKt.updateFavoriteVideo(splashViewModel, continuation));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation<? super StartTasksCoroutine> completion = (Continuation) obj2;
        StartTasksCoroutine startTasksCoroutine = new StartTasksCoroutine(this.viewModel, completion);
        Unit unit = Unit.INSTANCE;
        // The body runs straight away with Unit instead of being started through create, so it
        // executes on the caller's thread and completion is never resumed.
        startTasksCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Arity 2 matches Function2, whose arguments are a scope and a continuation.
    public StartTasksCoroutine(SplashViewModel splashViewModel, Continuation<? super StartTasksCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each create makes a fresh instance bound to the new completion, so runs do not share
        // continuation state.
        return (Continuation<Unit>) (Continuation) new StartTasksCoroutine(this.viewModel, (Continuation) completion);
    }
}
