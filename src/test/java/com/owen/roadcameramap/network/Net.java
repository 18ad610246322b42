/*
 * graph returns the Robolectric application's AppComponent. await runs a Kotlin suspend call under
 * runBlocking through off, which does the work on a new thread. Meanwhile the test thread idles
 * the main looper every 50 ms, so work posted to the main thread still runs, until the task ends
 * or 120 seconds pass.
 */
package com.owen.roadcameramap.network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.RuntimeEnvironment;

/** The app's graph, and work run off the main thread while the test idles the main looper. */
final class Net {
    /**
     * Has the shape of a suspend function as Java sees it: it takes a Continuation and returns an
     * Object.
     */
    interface Suspend<T> {
        Object invoke(Continuation<? super T> continuation);
    }

    static AppComponent graph() {
        return (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    @SuppressWarnings("unchecked")
    static <T> T await(Suspend<T> call) throws Exception {
        return off(() -> (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<? super T>) c)));
    }

    static <T> T off(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        long end = System.currentTimeMillis() + 120_000;
        while (!task.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // After the deadline, waits at most 1 ms more and throws TimeoutException if the task is
        // unfinished; a failure inside work comes out as an ExecutionException.
        return task.get(1, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
