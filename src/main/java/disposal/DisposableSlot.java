package disposal;

import java.util.concurrent.atomic.AtomicReference;

import disposables.DisposeHandle;

/**
 * A slot holding one DisposeHandle, managed through Disposers.
 */
public final class DisposableSlot extends AtomicReference<DisposeHandle> {
    private static final long serialVersionUID = 1L;
}
