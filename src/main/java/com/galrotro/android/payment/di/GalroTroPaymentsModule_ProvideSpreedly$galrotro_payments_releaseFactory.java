package com.galrotro.android.payment.di;

import com.galrotro.spreedly.Spreedly;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Backs the Spreedly binding declared in GalroTroPaymentsModule; the component calls get() for
 * each injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory implements Factory<Spreedly> {
  @Override
  public Spreedly get() {
    throw null;
  }
}
