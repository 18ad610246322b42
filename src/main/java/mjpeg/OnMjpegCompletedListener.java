/*
 * A callback that receives a failure as a text message.
 */
package mjpeg;

public interface OnMjpegCompletedListener { void onFailure(String message); }
