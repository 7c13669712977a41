/*
 * Dagger Factory typed to supply FanToFanOrdersApi through get, with an empty companion object.
 */
package com.galrotro.android.selltransferconfirmation.di

import com.galrotro.android.selltransferconfirmation.data.api.FanToFanOrdersApi
import dagger.internal.Factory

public class SellTransferConfirmationModule_ProvidesFanToFanOrdersApiFactory : Factory<FanToFanOrdersApi> {
  override fun get(): FanToFanOrdersApi {
    throw NullPointerException()
  }

  public companion object
}
