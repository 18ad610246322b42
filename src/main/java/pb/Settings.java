package pb;

/**
 * Ten int slots with a bitmask recording which slots were written.
 */
public final class Settings {

    public final int[] values = new int[10];

    // Bit i is set when slot i holds a value.
    public int set;

    public final boolean isSet(final int id) {
        return (set & (1 << id)) != 0;
    }

    /**
     * Indices of 10 or more are ignored silently. Example: writing 7 at index 3 sets bit 3, so the
     * mask becomes 8.
     */
    public final Settings set(final int index, final int value) {
        if (index >= values.length) {
            return this;
        }
        set |= (1 << index);
        values[index] = value;
        return this;
    }
}
