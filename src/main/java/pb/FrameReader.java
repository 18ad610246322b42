/*
 * Declares a closeable interface with no methods of its own and an empty nested Handler interface.
 */
package pb;

import java.io.Closeable;

public interface FrameReader extends Closeable {

    interface Handler {}
}
