package markers;

/**
 * Marker Interface
 */
public interface Marker {
}
