/*
 * Holds one playback snapshot in final fields. The Builder collects values in public mutable
 * fields, and build() copies them into a new instance, so later changes to a Builder never reach
 * states already built. The constructor is package-private, so code outside this package creates
 * instances through the Builder.
 */
package playback;

/**
 * The value class behind PlaybackState: each getter returns what the Builder was given.
 */
public final class PlaybackStateImpl extends PlaybackState {

    public final String url;
    public final String name;
    public final String description;
    public final long duration;
    public final String label;
    public final long position;
    /**
     * getState returns this value, and the Builder supplies it from its field named state.
     */
    public final int status;

    PlaybackStateImpl(String url, String name, String description, long duration, String label, long position, int status) {
        this.url = url;
        this.name = name;
        this.description = description;
        this.duration = duration;
        this.label = label;
        this.position = position;
        this.status = status;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public int getState() {
        return status;
    }

    /**
     * Only position and duration have chaining setters, so the other fields are assigned directly.
     * Any field left unset keeps its Java default: null for the strings and 0 for the numbers.
     */
    public static final class Builder {
        public String url;
        public String name;
        public String description;
        public long duration;
        public String label;
        public long position;
        public int state;

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Each call returns a new instance from the current field values. One Builder can
         * therefore produce a series of states, for example one after each setPosition.
         */
        public PlaybackStateImpl build() {
            return new PlaybackStateImpl(url, name, description, duration, label, position, state);
        }
    }
}
