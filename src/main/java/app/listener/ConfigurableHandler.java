/*
 * Declares a contract, extending Base, for a component that is attached to a Handler, configured
 * through setters, and flushed.
 */
package app.listener;

import app.core.Handler;
import app.core.Options;
import app.core.Renderer;
import app.common.Callback;

public interface ConfigurableHandler extends Base {
    void attach(Handler handler);

    void setName(String name);

    void setOptions(Options options);

    void setRenderer(Renderer renderer);

    void setFilter(Filter filter);

    void setCallback(Callback callback);

    void flush();

    /**
     * Priority and level take raw ints, and no range is declared here.
     */
    void setPriority(int value);

    void setLevel(int value);

    void setEnabled(boolean flag);

}
