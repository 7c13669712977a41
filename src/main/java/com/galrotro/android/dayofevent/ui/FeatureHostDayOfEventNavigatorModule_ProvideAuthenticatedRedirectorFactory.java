/*
 * Implements Dagger's Factory contract for AuthenticatedRedirector, so that generated component
 * code can request that type by calling get() on this class.
 */
package com.galrotro.android.dayofevent.ui;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FeatureHostDayOfEventNavigatorModule_ProvideAuthenticatedRedirectorFactory implements Factory<AuthenticatedRedirector> {
  @Override
  public AuthenticatedRedirector get() {
    throw null;
  }
}
