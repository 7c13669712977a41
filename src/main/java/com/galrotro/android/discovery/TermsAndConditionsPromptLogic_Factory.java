/*
 * Implements Dagger's Factory contract for TermsAndConditionsPromptLogic and carries Dagger's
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
public final class TermsAndConditionsPromptLogic_Factory implements Factory<TermsAndConditionsPromptLogic> {
  @Override
  public TermsAndConditionsPromptLogic get() {
    throw null;
  }
}
