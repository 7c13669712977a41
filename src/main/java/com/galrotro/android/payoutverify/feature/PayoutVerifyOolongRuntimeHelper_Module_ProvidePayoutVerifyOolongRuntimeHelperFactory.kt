/*
 * Factory typed to Any; each call to get throws NullPointerException, and the companion object
 * holds nothing.
 */
package com.galrotro.android.payoutverify.feature

import dagger.internal.Factory

public class PayoutVerifyOolongRuntimeHelper_Module_ProvidePayoutVerifyOolongRuntimeHelperFactory :
    Factory<Any> {
  override fun `get`(): Any = throw NullPointerException()

  public companion object
}
