// Stand-in for the MJPEG view library's MjpegRunnable (com.yangping.mjpegview.kt), which is not
// served from Maven Central: the runner that owns the library's stop block (mjpeg.MjpegStopContinuation).
// The app calls none of its members.
package com.yangping.mjpegview.kt

class MjpegRunnable
