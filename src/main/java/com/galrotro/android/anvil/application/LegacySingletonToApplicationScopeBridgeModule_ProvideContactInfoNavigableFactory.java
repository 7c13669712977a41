/*
 * Dagger factory for ContactInfoNavigable; component code reaches it through get(), and the empty
 * metadata lets injection sites ask for it without a qualifier or scope.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.contract.navigation.ContactInfoNavigable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideContactInfoNavigableFactory implements Factory<ContactInfoNavigable> {
  @Override
  public ContactInfoNavigable get() {
    throw null;
  }
}
