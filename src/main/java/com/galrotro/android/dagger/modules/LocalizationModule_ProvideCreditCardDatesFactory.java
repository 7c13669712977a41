/*
 * Dagger Factory typed to CreditCardDates; it keeps no fields and takes no constructor arguments,
 * so get() depends on no injected values.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.datetime.CreditCardDates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationModule_ProvideCreditCardDatesFactory implements Factory<CreditCardDates> {
  @Override
  public final CreditCardDates get() {
    throw null;
  }
}
