/*
 * Returns the value given at construction from every get, as a Dagger Factory and Lazy.
 */
package wrapper;

public final class ValueHolder<T> implements dagger.internal.Factory<T>, dagger.Lazy<T> {
    public final T value;

    public ValueHolder(T t) {
        this.value = t;
    }

    @Override
    public final T get() {
        return this.value;
    }
}
