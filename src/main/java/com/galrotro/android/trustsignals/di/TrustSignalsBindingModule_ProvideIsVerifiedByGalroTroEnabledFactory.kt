package com.galrotro.android.trustsignals.di

import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled

import dagger.internal.Factory

/**
 * This Dagger Factory is keyed on IsVerifiedByGalroTroEnabled. Its type parameter alone decides
 * which requests it serves.
 */
public class TrustSignalsBindingModule_ProvideIsVerifiedByGalroTroEnabledFactory : Factory<IsVerifiedByGalroTroEnabled>
    {
  public override fun `get`(): IsVerifiedByGalroTroEnabled = throw NullPointerException()

  public companion object
}
