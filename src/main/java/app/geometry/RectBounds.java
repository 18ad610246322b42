/*
 * Axis-aligned rectangle with final bounds; the center is computed once in the constructor, and
 * contains treats points on the edges as inside.
 */
package app.geometry;

public final class RectBounds {

    public final double centerX;

    public final double centerY;

    public final double maxX;
    public final double maxY;
    public final double minX;

    public final double minY;

    /**
     * Arguments come as minX, maxX, then minY, maxY; bounds (0, 10, 2, 6) give center (5, 4).
     */
    public RectBounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.centerX = (minX + maxX) / 2.0d;
        this.centerY = (minY + maxY) / 2.0d;
    }

    public final boolean contains(double x, double y) {
        return this.minX <= x && x <= this.maxX && this.minY <= y && y <= this.maxY;
    }
}
