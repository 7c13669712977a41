/*
 * Dagger factory class for CheckoutFragment.Dependencies that implements Factory so a component
 * can call get(); its metadata annotations name no scope and no qualifiers.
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
public final class CheckoutFragment_Dependencies_Factory implements Factory<CheckoutFragment.Dependencies> {
  @Override
  public CheckoutFragment.Dependencies get() {
    throw null;
  }
}
