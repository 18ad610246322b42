package pb;

/**
 * Ten int slots with a bitmask recording which slots were written.
 */
public final class EMpnuyzd {

    public final int[] Qv6H7VWA = new int[10];

    // Bit i is set when slot i holds a value.
    public int ISyARpnL;

    public final boolean ISyARpnL(final int id) {
        return (ISyARpnL & (1 << id)) != 0;
    }

    /**
     * Indices of 10 or more are ignored silently. Example: writing 7 at index 3 sets bit 3, so the
     * mask becomes 8.
     */
    public final EMpnuyzd Qv6H7VWA(final int index, final int value) {
        if (index >= Qv6H7VWA.length) {
            return this;
        }
        ISyARpnL |= (1 << index);
        Qv6H7VWA[index] = value;
        return this;
    }
}
