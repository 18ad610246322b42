package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' com.google.android.gms.location.LocationRequest: the wanted
 * interval between updates and the shortest one allowed.
 */
public final class LocationRequest {
    private final long intervalMillis;
    private final long minUpdateIntervalMillis;
    private final boolean waitForAccurateLocation;

    private LocationRequest(long intervalMillis, long minUpdateIntervalMillis, boolean waitForAccurateLocation) {
        this.intervalMillis = intervalMillis;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
        this.waitForAccurateLocation = waitForAccurateLocation;
    }

    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    public static final class Builder {
        private final long intervalMillis;
        private long minUpdateIntervalMillis;
        private boolean waitForAccurateLocation = true;

        /** Without setMinUpdateIntervalMillis the shortest interval is the wanted one. */
        public Builder(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            this.minUpdateIntervalMillis = intervalMillis;
        }

        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            this.waitForAccurateLocation = waitForAccurateLocation;
            return this;
        }

        /**
         * Neither this setter nor the Builder constructor checks its value, whereas the real
         * builder throws IllegalArgumentException for a negative interval.
         */
        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis, minUpdateIntervalMillis, waitForAccurateLocation);
        }
    }
}
