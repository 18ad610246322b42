/*
 * Kotlin one-argument function that receives a chosen city index and starts HomeViewModel's
 * selectedCity for it in a new coroutine on the main dispatcher.
 */
package app.home;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.owen.roadcameramap.ui.home.HomeActivity;
import com.owen.roadcameramap.ui.home.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the index chosen in the city list and launches selectedCity on the view model,
 * with ViewModelExceptionHandler handling failures.
 */
public final class LoadRoadsAction extends Lambda implements Function1 {

    public final HomeActivity activity;

    public LoadRoadsAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The index is the position in regionNames chosen in the city dialog, e.g. 0 for the first
        // entry.
        int cityIndex = ((Number) value).intValue();
        HomeViewModel viewModel = this.activity.getViewModel();
        // A fresh scope is made for each choice, and the returned job is not kept. Any exception
        // from selectedCity goes to ViewModelExceptionHandler, which sets the view model's error
        // message.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new ViewModelExceptionHandler(viewModel), CoroutineStart.DEFAULT,
                (scope, continuation) -> SelectedCityContinuationKt.selectedCity(viewModel, cityIndex, continuation));
        return Unit.INSTANCE;
    }
}
