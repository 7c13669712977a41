/*
 * Dagger members injector for BillingAddressView; injectMembers sets no fields, so a view passed
 * through it comes back unchanged, and no qualifiers are recorded.
 */
package com.galrotro.android.payment.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingAddressView_MembersInjector implements MembersInjector<BillingAddressView> {
  @Override
  public void injectMembers(BillingAddressView instance) {
  }
}
