package com.owen.roadcameramap.playback;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.di.AppComponent;
import app.video.repository.VideoByCityCoroutineKt;
import com.owen.roadcameramap.model.db.FavoriteGroup;
import com.owen.roadcameramap.model.db.NewsbroadcastDb;
import com.owen.roadcameramap.model.db.Video;
import dagger.hilt.internal.GeneratedComponentManager;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.RuntimeEnvironment;

/** The app's graph and cameras, and the bounded wait of the playback tests. */
final class Playback {
    static AppComponent graph() {
        return (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Taipei's cameras as the splash's start tasks load them (off the main thread), and its default group. */
    static Video[] load() throws Exception {
        NewsbroadcastDb db = graph().getDatabaseProvider().get();
        return Executors.newSingleThreadExecutor().submit(() -> {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> VideoByCityCoroutineKt.getVideosByCity(graph().getVideoRepositoryProvider().get(), 0, c));
            db.favoriteGroupDao().insert(new FavoriteGroup(1, "未定義", 0));
            return db.videoDao().getByType(0);
        }).get(60, TimeUnit.SECONDS);
    }

    static Video pick(Video[] videos, int picture) {
        for (Video video : videos) if (video.getPicture() == picture) return video;
        throw new AssertionError("no camera with picture " + picture);
    }

    /** Idles the main looper, its clock moving on, until the condition holds or the time is up. */
    static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return true;
    }

    static boolean await(BooleanSupplier condition) throws InterruptedException {
        return await(condition, 60_000); // generous: two cores are shared
    }
}
