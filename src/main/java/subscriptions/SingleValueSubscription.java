/*
 * Hands one value to a Flow subscriber, at most once, after both request() and complete() have
 * happened, then completes it. The inherited int is the whole state, and compare-and-set only
 * moves it forward; whichever call's CAS reaches HAS_REQUEST_HAS_VALUE does the emit. Example:
 * request(1) takes 0 to 2, then complete(v) takes 2 to 3 and emits.
 */
package subscriptions;

import java.util.concurrent.Flow;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A subscription that delivers at most one value, once it is both requested and completed, then
 * completes the downstream.
 *
 * @param <T> the value type
 */
public class SingleValueSubscription<T> extends AtomicInteger implements Flow.Subscription {
    private static final long serialVersionUID = 1L;

    /**
     * Bit 1 marks a held value and bit 2 a request; 4 lies outside both.
     */
    static final int NO_REQUEST_NO_VALUE = 0;
    static final int NO_REQUEST_HAS_VALUE = 1;
    static final int HAS_REQUEST_NO_VALUE = 2;
    static final int HAS_REQUEST_HAS_VALUE = 3;
    static final int CANCELLED = 4;

    public final Flow.Subscriber<? super T> downstream;

    public T value;

    public SingleValueSubscription(Flow.Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void request(long n) {
        if (n <= 0) {
            return;
        }
        for (;;) {
            int state = get();
            if (state == NO_REQUEST_HAS_VALUE) {
                if (compareAndSet(NO_REQUEST_HAS_VALUE, HAS_REQUEST_HAS_VALUE)) {
                    T v = value;
                    value = null;
                    emit(v);
                }
                return;
            }
            // A failed CAS here means complete() changed the state first, so the loop rereads it.
            if (state != NO_REQUEST_NO_VALUE || compareAndSet(NO_REQUEST_NO_VALUE, HAS_REQUEST_NO_VALUE)) {
                return;
            }
        }
    }

    /** Delivers v now if it was requested, else keeps it until request(). */
    public final void complete(T v) {
        for (;;) {
            int state = get();
            if (state == HAS_REQUEST_NO_VALUE) {
                if (compareAndSet(HAS_REQUEST_NO_VALUE, HAS_REQUEST_HAS_VALUE)) {
                    emit(v);
                }
                return;
            }
            if (state != NO_REQUEST_NO_VALUE) {
                return;
            }
            // Stored before the CAS publishes state 1, so a request() that sees 1 also sees the
            // value.
            value = v;
            if (compareAndSet(NO_REQUEST_NO_VALUE, NO_REQUEST_HAS_VALUE)) {
                return;
            }
        }
    }

    private void emit(T v) {
        downstream.onNext(v);
        // onNext may have cancelled, and then onComplete is skipped.
        if (get() != CANCELLED) {
            downstream.onComplete();
        }
    }

    @Override
    public void cancel() {
        set(CANCELLED);
        value = null;
    }
}
