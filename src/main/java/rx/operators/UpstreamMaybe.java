package rx.operators;

import app.reactive.SingleOnSubscribe;
import app.reactive.ValueFlow;

/**
 * Abstract base class for operators that take a single ItemSource and transform it further.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public abstract class UpstreamMaybe<T, R> extends ValueFlow<R> {

    public final SingleOnSubscribe<T> source;

    /**
     * Construct the base class with the source to wrap.
     * @param source the source
     */
    public UpstreamMaybe(SingleOnSubscribe<T> source) {
        this.source = source;
    }
}
