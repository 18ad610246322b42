package app.reactive;

/**
 * Rethrows the throwables that must never be swallowed or passed on as signals.
 */
public final class Errors {

    private Errors() {
    }

    /** Throws t again when it is a VirtualMachineError, ThreadDeath or LinkageError. */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
