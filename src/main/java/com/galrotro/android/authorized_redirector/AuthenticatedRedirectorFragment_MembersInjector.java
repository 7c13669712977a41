/*
 * Dagger MembersInjector for AuthenticatedRedirectorFragment; it holds no providers, so
 * injectMembers receives only the fragment instance and no dependencies to assign.
 */
package com.galrotro.android.authorized_redirector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AuthenticatedRedirectorFragment_MembersInjector implements MembersInjector<AuthenticatedRedirectorFragment> {
  @Override
  public void injectMembers(AuthenticatedRedirectorFragment instance) {
    throw null;
  }
}
