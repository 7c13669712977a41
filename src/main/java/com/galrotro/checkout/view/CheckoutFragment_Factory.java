/*
 * Dagger factory class for CheckoutFragment that implements Factory, exposing get() to a
 * component; its scope and qualifier metadata annotations are empty.
 */
package com.galrotro.checkout.view;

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
public final class CheckoutFragment_Factory implements Factory<CheckoutFragment> {
  @Override
  public CheckoutFragment get() {
    throw null;
  }
}
