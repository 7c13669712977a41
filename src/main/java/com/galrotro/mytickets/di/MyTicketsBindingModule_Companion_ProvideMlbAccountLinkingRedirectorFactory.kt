/*
 * Exposes the module's redirector provider through a companion function that rejects a null
 * result.
 */
package com.galrotro.mytickets.di

import com.galrotro.android.dayofevent.ui.DayOfEventNavigationRequester
import com.galrotro.mytickets.presentation.MlbAccountLinkingRedirector

import dagger.internal.Factory
import dagger.internal.Preconditions

public class MyTicketsBindingModule_Companion_ProvideMlbAccountLinkingRedirectorFactory :
    Factory<MlbAccountLinkingRedirector> {
  override fun `get`(): MlbAccountLinkingRedirector = throw NullPointerException()

  public companion object {
    // Delegates to MyTicketsBindingModule and passes the result through
    // Preconditions.checkNotNull, which throws NullPointerException if the provider returns null.
    public fun provideMlbAccountLinkingRedirector(requester: DayOfEventNavigationRequester): MlbAccountLinkingRedirector =
        Preconditions.checkNotNull(MyTicketsBindingModule.provideMlbAccountLinkingRedirector(requester))
  }
}
