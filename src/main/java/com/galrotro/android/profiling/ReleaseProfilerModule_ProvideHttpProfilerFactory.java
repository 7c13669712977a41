/*
 * Dagger-generated Factory implementation in the profiling package, with one get override and
 * empty scope and qualifier metadata.
 */
package com.galrotro.android.profiling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseProfilerModule_ProvideHttpProfilerFactory implements Factory {

	@Override
	public final Object get() {
		throw null;
	}
}
