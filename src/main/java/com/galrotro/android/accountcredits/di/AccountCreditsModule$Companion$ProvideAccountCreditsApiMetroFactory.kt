/*
 * Provider that creates the AccountCreditsApi Retrofit service from the shared standard API
 * factory.
 */
package com.galrotro.android.accountcredits.di

import com.galrotro.android.accountcredits.data.api.AccountCreditsApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.ConfiguredApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

@Deprecated("")
public class `AccountCreditsModule$Companion$ProvideAccountCreditsApiMetroFactory`(
  public val factory: DoubleCheck<SgApiFactory.Standard>,
) : Provider<AccountCreditsApi> {
  /**
   * Reads the DoubleCheck's lazily created instance, casts its defaultFactory to
   * RetrofitApiFactory (throwing ClassCastException for any other kind), and lets Retrofit build
   * an implementation of the interface; each call creates a new service object.
   */
  override fun invoke(): AccountCreditsApi {
    val standardApiFactory: ConfiguredApiFactory = factory.value
    val retrofitApiFactory = standardApiFactory.defaultFactory as RetrofitApiFactory
    return retrofitApiFactory.retrofit.create(AccountCreditsApi::class.java)
  }
}
