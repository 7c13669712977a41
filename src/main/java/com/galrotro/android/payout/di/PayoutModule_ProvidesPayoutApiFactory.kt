/*
 * Dagger factory type declared for PayoutApi, with an empty companion object.
 */
package com.galrotro.android.payout.di

import com.galrotro.payout.data.api.PayoutApi
import dagger.internal.Factory

public class PayoutModule_ProvidesPayoutApiFactory : Factory<PayoutApi> {
  override fun `get`(): PayoutApi = throw NullPointerException()

  public companion object
}
