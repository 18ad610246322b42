package disposal;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;
import disposables.DisposeHandle;

import hooks.ErrorHooks;

/**
 * Helpers for fields holding a DisposeHandle; DISPOSED marks a field whose handle was disposed.
 */
public enum Disposers implements DisposeHandle {
    DISPOSED;

    @Override
    public void dispose() {
        // DISPOSED is a marker; disposing it again does nothing.
    }

    public static boolean isDisposed(DisposeHandle d) {
        return d == DISPOSED;
    }

    /** Sets the field to d, disposing the old handle; if the field is already disposed, d is disposed. */
    public static boolean set(AtomicReference<DisposeHandle> field, DisposeHandle d) {
        for (;;) {
            DisposeHandle current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    /** Disposes the handle in the field and marks the field DISPOSED; true if this call disposed it. */
    public static boolean dispose(AtomicReference<DisposeHandle> field) {
        DisposeHandle current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /** True when next may be taken as the upstream: it is not null and no upstream is set yet. */
    public static boolean validate(DisposeHandle current, DisposeHandle next) {
        if (next == null) {
            ErrorHooks.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            ErrorHooks.onError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }

    /** A new handle that only records whether it was disposed. */
    public static DisposeHandle newDisposable() {
        return new Disposable() {
            volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }
}
