/*
 * Contract for attaching a CompletableObserver to a completable source.
 */
package app.reactive;

public interface CompletableSourceConsumer {
    void subscribeTo(CompletableObserver completableObserver);
}
