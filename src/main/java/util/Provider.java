package util;

// Provides an object when requested.
public interface Provider<T> {
    T get();
}
