package app.reactive;

/**
 * Redeclares Nwfylwpg from ng.Qv6H7VWA, taking an ng.ebZ5jVfe subscriber.
 */
public interface ConnectableSource<T> extends ng.Qv6H7VWA<T> {
    @Override
    void Nwfylwpg(ng.ebZ5jVfe subscriber);
}
