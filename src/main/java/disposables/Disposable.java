package disposables;

/**
 * A DisposeHandle that also tells whether it has been disposed.
 */
public interface Disposable extends DisposeHandle {
    boolean isDisposed();
}
