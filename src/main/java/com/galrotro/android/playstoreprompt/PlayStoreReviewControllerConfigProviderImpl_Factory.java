/*
 * Dagger-generated Factory implementation with a single get override, annotated with scope and
 * qualifier metadata that carry no values.
 */
package com.galrotro.android.playstoreprompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayStoreReviewControllerConfigProviderImpl_Factory implements Factory {

	@Override
	public final Object get() {
		throw null;
	}
}
