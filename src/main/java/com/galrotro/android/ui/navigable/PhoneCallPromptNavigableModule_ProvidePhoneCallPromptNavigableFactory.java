/*
 * Dagger Factory for PhoneCallPromptNavigable that takes no dependencies; it holds no fields and
 * is annotated with scope and qualifier metadata.
 */
package com.galrotro.android.ui.navigable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneCallPromptNavigableModule_ProvidePhoneCallPromptNavigableFactory implements Factory<PhoneCallPromptNavigable> {
  @Override
  public final PhoneCallPromptNavigable get() {
    throw null;
  }
}
