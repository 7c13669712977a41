/*
 * Dagger Factory for EditCustomerInfoActivityResultContractImpl; the binding is requested through
 * get(), and the scope and qualifier annotations carry no values.
 */
package com.galrotro.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditCustomerInfoActivityResultContractImpl_Factory implements Factory<EditCustomerInfoActivityResultContractImpl> {
  @Override
  public EditCustomerInfoActivityResultContractImpl get() {
    throw null;
  }

}
