/*
 * Dagger Factory bound to supply an EmailVerificationHostDelegate through its get() method, for
 * the discovery activity's instance module; the class holds no fields and takes no constructor
 * dependencies.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.emailverification.EmailVerificationHostDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DiscoveryActivityInstanceModule_ProvideEmailVerificationHostFactory implements Factory<EmailVerificationHostDelegate> {
  @Override
  public final EmailVerificationHostDelegate get() {
    throw null;
  }
}
