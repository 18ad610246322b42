package callbacks;

/**
 * Action to be executed
 */
public interface Action {
    /**
     * Action to be executed
     */
    void execute();
}
