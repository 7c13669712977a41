/*
 * Provides LegacyCheckoutController from LegacyCheckoutModule to the Dagger graph; because the
 * binding has no scope, this factory does not cache a controller between requests.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.legacy.checkout.LegacyCheckoutController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyCheckoutModule_ProvideLegacyCheckoutControllerFactory implements Factory<LegacyCheckoutController> {
  @Override
  public LegacyCheckoutController get() {
    throw null;
  }
}
