package com.owen.roadcameramap.favorite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;
import app.video.repository.FavoriteVideoRepository;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.model.db.FavoriteGroup;
import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.model.db.NewsbroadcastDb;
import dagger.hilt.internal.GeneratedComponentManager;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.RuntimeEnvironment;

/** The app's graph, its database and repository, and waiting for the app's own threads. */
final class Fav {
    private Fav() {
    }

    /** Backend cameras: a stream, a still picture, a web page, and a stream of the default group. */
    static final String STREAM = "nfbCCTV-166-N-000", PICTURE = "nfbCCTV-143-S-004", PAGE = "nfbCCTV-0630-N-016",
            OTHER = "nfbCCTV-147-S-001";

    /** Groups 上班 (order 2), 空的 (1) and the default 未定義 (0); 上班 holds three cameras, 未定義 one. */
    static void seed(String base) throws Exception {
        NewsbroadcastDb db = db();
        io(() -> {
            db.favoriteGroupDao().insert(new FavoriteGroup(1, "未定義", 0));
            db.favoriteGroupDao().insert(new FavoriteGroup(2, "上班", 2));
            db.favoriteGroupDao().insert(new FavoriteGroup(3, "空的", 1));
            db.favoriteVideoDao().insert(new FavoriteVideo(STREAM, "串流", base + "stream/" + STREAM, 0, 30, 2));
            db.favoriteVideoDao().insert(new FavoriteVideo(PICTURE, "靜態", base + "picture/" + PICTURE + ".jpg", 1, 20, 2));
            db.favoriteVideoDao().insert(new FavoriteVideo(PAGE, "網頁", base + "page/" + PAGE + ".html", 2, 10, 2));
            db.favoriteVideoDao().insert(new FavoriteVideo(OTHER, "其他", base + "stream/" + OTHER, 0, 5, 1));
            return null;
        });
    }

    static AppComponent component() {
        return (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    static NewsbroadcastDb db() {
        return component().getDatabaseProvider().get();
    }

    static FavoriteVideoRepository repo() {
        return component().getFavoriteVideoRepositoryProvider().get();
    }

    /** DAO work off the main thread, as the app does it (Room refuses the main thread). */
    static <T> T io(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get(20, TimeUnit.SECONDS);
    }

    /** A suspend call of the repository, waited for (the repository moves to its IO threads). */
    @SuppressWarnings("unchecked")
    static <T> T await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<Object>) c));
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 20 s. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        until(condition, () -> "condition not met in 20 s");
    }

    static void until(BooleanSupplier condition, Supplier<String> state) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(state.get(), condition.getAsBoolean());
    }

    /** The view of the dialog shown under the tag, once it is up. */
    static View dialog(FragmentActivity activity, String tag) throws InterruptedException {
        until(() -> {
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return dialog != null && dialog.isAdded() && dialog.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static void confirm(View dialog) {
        dialog.findViewById(R.id.btn_postive).performClick();
    }

    static EditText input(View dialog) {
        return (EditText) ((ViewGroup) dialog.findViewById(R.id.layout_custom_container)).getChildAt(0);
    }

    /** The holder at the position, once the list has laid it out. */
    @SuppressWarnings("unchecked")
    static <H extends RecyclerView.ViewHolder> H holder(RecyclerView list, int position) throws InterruptedException {
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (H) list.findViewHolderForAdapterPosition(position);
    }
}
