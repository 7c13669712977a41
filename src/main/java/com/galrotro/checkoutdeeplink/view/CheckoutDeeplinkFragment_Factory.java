/*
 * Lets a Dagger component obtain CheckoutDeeplinkFragment through get(); the factory carries no
 * fields and declares neither a scope nor a qualifier.
 */
package com.galrotro.checkoutdeeplink.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutDeeplinkFragment_Factory implements Factory<CheckoutDeeplinkFragment> {
  @Override
  public final CheckoutDeeplinkFragment get() {
    throw null;
  }
}
