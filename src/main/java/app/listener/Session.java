/*
 * Declares a session that holds a listener, filters and a minimum level, with seek, reset and
 * close.
 */
package app.listener;

import app.core.Filter;

public interface Session {
    void setListener(Listener listener);

    void setLevel(int minimumLevel);

    void attach(Filter filter);

    void close();

    void seek(int position);

    void reset();
}
