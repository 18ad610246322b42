package playback;

public abstract class PlaybackState {

    public static final int STATE_IDLE = 0;

    static {
        // Builds a default instance once when the class is loaded.
        PlaybackStateImpl.Builder builder = new PlaybackStateImpl.Builder();
        // Position and duration start at zero; the state is assigned on the builder directly.
        builder.setPosition(0L);
        builder.state = 1;
        builder.setDuration(0L);
        builder.build();
    }

    public abstract String getUrl();

    public abstract String getName();

    public abstract String getDescription();

    public abstract long getDuration();

    public abstract String getLabel();

    public abstract long getPosition();

    public abstract int getState();

    /**
     * Checks the status held by the concrete implementation.
     *
     * @return <b>true</b> if the status is 2 or 1 and <b>false</b> otherwise.
     */
    public final boolean isActive() {
        // Reads the status field, not getState(), so any subclass other than PlaybackStateImpl
        // fails here with ClassCastException.
        int status = ((PlaybackStateImpl) this).status;
        return status == 2 || status == 1;
    }

    public final boolean isPaused() {
        // Uses getState(), unlike isActive, so overriding it changes this result.
        return getState() == 5;
    }

    public final boolean isEnded() {
        return getState() == 4;
    }

    public abstract static class Item {}
}
