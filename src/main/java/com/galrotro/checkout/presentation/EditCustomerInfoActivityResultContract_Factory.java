/*
 * Dagger-generated Factory for the customer-info result contract; a component obtains the contract
 * only by calling get, its single member.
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
public final class EditCustomerInfoActivityResultContract_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
