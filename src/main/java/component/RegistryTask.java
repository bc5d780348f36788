/*
 * Moves a container's components into a registry under the registry's lock, then counts the
 * container under a lock on Container's class, since the count is static.
 */
package component;

/**
 * Adds a container's components to a registry.
 */
public final class RegistryTask implements Runnable {
    public final Registry registry;
    public final Container container;

    public RegistryTask(Registry registry, Container container) {
        this.registry = registry;
        this.container = container;
    }

    @Override
    public void run() {
        synchronized (registry) {
            registry.components.addAll(container.components);
        }
        synchronized (Container.class) {
            Container.state++;
        }
    }
}
