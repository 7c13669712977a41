/*
 * Dagger-generated Factory implementation with a single get override and scope and qualifier
 * metadata annotations that carry no values.
 */
package com.galrotro.android.indexing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppIndexerModule_ProvideAppIndexerFactory implements Factory {

	@Override
	public final Object get() {
		throw null;
	}
}
