package billing;

import android.content.Context;

import java.util.Objects;

import component.Container;
import component.Registry;
import component.RegistryTask;

import data.ConfigStorage;

import events.Publisher;

import inject.Source;

public final class Provider
		implements Source {

	public final Object first;

	public final Object second;

	/** Selects which of the two factories {@link #get()} runs. */
	public final int kind;

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0: {
				com.google.firebase.a_2 app = (com.google.firebase.a_2) this.first;
				Context context = (Context) this.second;
				return new ConfigStorage(context, app.c(), app.d.a(Publisher.class));
			}
			default: {
				Container container = (Container) this.first;
				Registry registry = (Registry) this.second;
				int state = Container.state;
				Objects.requireNonNull(container);
				return registry.executor.execute(new RegistryTask(registry, container));
			}
		}
	}

	public Provider(com.google.firebase.a_2 app, Context context) {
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
