/*
 * Immutable pair of double coordinates; toString prints both values as Point{x=…, y=…}.
 */
package app.geometry;

public class PointD {

    public final double x;

    public final double y;

    @Override
    public final String toString() {
        return "Point{x=" + this.x + ", y=" + this.y + '}';
    }

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
