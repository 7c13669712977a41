/*
 * Factory typed to Any whose get throws NullPointerException every time; its companion object is
 * empty.
 */
package com.galrotro.android.payoutverify.feature

import dagger.internal.Factory

public class PayoutVerifyModule_ProvidesPayoutVerifyUpdateApiFactory : Factory<Any> {
  override fun `get`(): Any = throw NullPointerException()

  public companion object
}
