/*
 * Implements Dagger's MembersInjector for LegacyCheckoutFragment with an empty injectMembers, so
 * injection leaves every fragment field untouched.
 */
package com.galrotro.legacy.checkout.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LegacyCheckoutFragment_MembersInjector implements MembersInjector<LegacyCheckoutFragment> {
  @Override
  public void injectMembers(LegacyCheckoutFragment instance) {
  }
}
