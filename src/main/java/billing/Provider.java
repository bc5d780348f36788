/*
 * Serves two different factories through one javax.inject.Provider, chosen by the constructor that
 * builds it. The constructor sets kind and stores its two arguments in first and second, and get()
 * casts them back. Kind 0 builds a DataCollectionConfigStorage, and kind 1 submits a RegistryTask.
 * Each get() call builds a new object or submits a new task.
 */
package billing;

import android.content.Context;

import java.util.Objects;

import component.Container;
import component.Registry;
import component.RegistryTask;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.internal.DataCollectionConfigStorage;



public final class Provider
		implements javax.inject.Provider<Object> {

	public final Object first;

	public final Object second;

	/** Selects which of the two factories {@link #get()} runs. */
	public final int kind;

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0: {
				FirebaseApp app = (FirebaseApp) this.first;
				Context context = (Context) this.second;
				// The storage combines the given Context with the app's persistence key and the
				// app's Publisher component.
				return new DataCollectionConfigStorage(context, app.getPersistenceKey(), app.get(Publisher.class));
			}
			// Any kind other than 0 lands here; the two constructors only ever set 0 or 1.
			default: {
				Container container = (Container) this.first;
				Registry registry = (Registry) this.second;
				// Fails with NullPointerException before anything is submitted when no container
				// was given.
				Objects.requireNonNull(container);
				return registry.executor.submit(new RegistryTask(registry, container));
			}
		}
	}

	public Provider(FirebaseApp app, Context context) {
		this.kind  = 0;
		this.first  = app;
		this.second = context;
	}

	public Provider(Container container, Registry registry) {
		this.kind  = 1;
		this.first  = container;
		this.second = registry;
	}
}
