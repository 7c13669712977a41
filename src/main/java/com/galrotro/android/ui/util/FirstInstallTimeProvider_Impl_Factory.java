/*
 * Dagger factory that builds FirstInstallTimeProvider.Impl from an injected Context provider. Each
 * get call pulls the Context at that moment and constructs a new Impl. Nothing is cached here, so
 * any single-instance behavior has to come from the component.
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
public final class FirstInstallTimeProvider_Impl_Factory implements Factory<FirstInstallTimeProvider.Impl> {
	private final Provider<Context> contextProvider;

	public FirstInstallTimeProvider_Impl_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public final FirstInstallTimeProvider.Impl get(
	) {
		return new FirstInstallTimeProvider.Impl(contextProvider.get());
	}
}
