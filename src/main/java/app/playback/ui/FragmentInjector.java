/*
 * Lets the generated component inject dependencies into an MjpegVideoDialog instance.
 */
package app.playback.ui;

public interface FragmentInjector {
    void injectFragment(MjpegVideoDialog mjpegVideoDialog);
}
