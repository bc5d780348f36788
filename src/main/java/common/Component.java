package common;

/**
 * A part that a built object is given to work with.
 */
public interface Component {
}
