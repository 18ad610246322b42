package util;

// Marker interface without methods.
public interface Marker {
}
