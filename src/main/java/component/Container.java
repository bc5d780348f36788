package component;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of components that a registry takes in once.
 */
public final class Container {
    /** How many containers registries have taken in. */
    public static int state;

    /**
     * RegistryTask copies this list into a registry.
     */
    public final List<Object> components = new ArrayList<>();
}
