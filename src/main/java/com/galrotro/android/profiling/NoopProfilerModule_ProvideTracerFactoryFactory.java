/*
 * Dagger factory whose get checks for null and then returns the shared NoopTracerFactory.INSTANCE,
 * so every call yields the same object.
 */
package com.galrotro.android.profiling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoopProfilerModule_ProvideTracerFactoryFactory implements Factory {

	@Override
	public final Object get() {
		// Dereferences the module singleton only as a check; if INSTANCE were null, this line
		// throws NullPointerException.
		NoopProfilerModule.INSTANCE.getClass();
		NoopTracerFactory factory = NoopTracerFactory.INSTANCE;
		Preconditions.checkNotNullFromProvides(factory);
		return factory;
	}

	public static final class InstanceHolder {

		static {
			new NoopProfilerModule_ProvideTracerFactoryFactory();
		}

	}
}
