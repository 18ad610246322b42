package disposables;

/**
 * A resource or subscription that can be released with dispose().
 */
public interface DisposeHandle {
    void dispose();
}
