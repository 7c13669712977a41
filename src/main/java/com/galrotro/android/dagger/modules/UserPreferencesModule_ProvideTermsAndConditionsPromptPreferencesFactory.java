/*
 * Dagger Factory for TermsAndConditionsPromptPreferences from the discovery package; the component
 * requests it through get(), and the metadata annotations declare no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.discovery.TermsAndConditionsPromptPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPreferencesModule_ProvideTermsAndConditionsPromptPreferencesFactory implements Factory<TermsAndConditionsPromptPreferences> {
  @Override
  public TermsAndConditionsPromptPreferences get() {
    throw null;
  }
}
