/*
 * Implements Dagger's Factory contract for TermsAndConditionsAppInitializable and carries Dagger's
 * generated-code, scope and qualifier metadata annotations.
 */
package com.galrotro.android.discovery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsAndConditionsAppInitializable_Factory implements Factory<TermsAndConditionsAppInitializable> {
  @Override
  public TermsAndConditionsAppInitializable get() {
    throw null;
  }
}
