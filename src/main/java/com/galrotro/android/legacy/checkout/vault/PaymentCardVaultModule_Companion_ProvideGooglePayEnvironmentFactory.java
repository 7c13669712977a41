/*
 * Dagger factory for the GooglePayEnv binding that needs no inputs. Its get always returns the
 * shared GooglePayProd singleton, so every injection point receives the same production
 * environment object.
 */
package com.galrotro.android.legacy.checkout.vault;

import com.galrotro.android.googlepay.view.legacy.GooglePayEnv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentCardVaultModule_Companion_ProvideGooglePayEnvironmentFactory implements Factory<GooglePayEnv> {
  @Override
  public final GooglePayEnv get() {
    return GooglePayEnv.GooglePayProd.INSTANCE;
  }

  public static final class InstanceHolder {}
}
