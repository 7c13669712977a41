/*
 * Dagger-generated Factory for the shipping-address result contract; it implements the raw Factory
 * type, hence the unchecked, rawtypes and cast suppressions.
 */
package com.galrotro.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShippingAddressActivityResultContract_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
