/*
 * Dagger factory class for OnTransfersSeatEditActionEffectService that implements Factory so a
 * component can call get(); its metadata annotations list no scope and no qualifiers.
 */
package com.galrotro.java.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnTransfersSeatEditActionEffectService_Factory implements Factory<OnTransfersSeatEditActionEffectService> {
  @Override
  public OnTransfersSeatEditActionEffectService get() {
    throw null;
  }
}
