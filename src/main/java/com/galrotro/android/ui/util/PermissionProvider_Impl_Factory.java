package com.galrotro.android.ui.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies PermissionProvider.Impl instances to the injection graph.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PermissionProvider_Impl_Factory implements Factory<PermissionProvider.Impl> {
	@Override
	public final Object get(
	) {
		throw null;
	}
}
