package app.util;

/**
 * Two shared instances, one made through each constructor.
 */
public final class Placeholder implements Marker {
    public Placeholder() {}
    /**
     * The cast picks the byte-array constructor, giving a second instance separate from EMPTY.
     */
    public static final Marker NULL_BYTES = new Placeholder((byte[]) null);
    public static final Marker EMPTY   = new Placeholder();

    public Placeholder(byte[] _some) {}
}
