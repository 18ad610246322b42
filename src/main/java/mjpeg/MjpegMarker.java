package mjpeg;

public interface MjpegMarker {}
