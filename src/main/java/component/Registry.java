package component;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Takes in containers of components on its own executor.
 */
public final class Registry {
    public final ExecutorService executor;
    /**
     * RegistryTask adds to this list while holding the registry's own monitor.
     */
    public final List<Object> components = new ArrayList<>();

    public Registry(ExecutorService executor) {
        this.executor = executor;
    }
}
