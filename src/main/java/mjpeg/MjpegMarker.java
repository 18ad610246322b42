package mjpeg;

public interface MjpegMarker { void onFailure(String message); }
