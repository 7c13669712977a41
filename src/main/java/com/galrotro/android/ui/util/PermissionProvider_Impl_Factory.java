/*
 * Dagger factory for PermissionProvider.Impl. Every get call asks contextProvider for a Context
 * and wraps it in a freshly constructed Impl. The factory keeps no instance between calls, so
 * reuse depends on how the component scopes the binding.
 */
package com.galrotro.android.ui.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PermissionProvider_Impl_Factory implements Factory<PermissionProvider.Impl> {
	private final Provider<Context> contextProvider;

	public PermissionProvider_Impl_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public final PermissionProvider.Impl get(
	) {
		return new PermissionProvider.Impl(contextProvider.get());
	}
}
