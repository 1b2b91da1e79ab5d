package h.a.a.touch;

/**
 * An empty interface that declares no behaviour of its own.
 */
public interface Marker {
}
