/*
 * Provides an MlbAccountLinkingRedirector for the MyTicketsFragmentDagger scope that turns a URL
 * into an authenticated day-of-event redirect and hands it to the DayOfEventNavigationRequester.
 */
package com.galrotro.mytickets.di

import android.net.Uri

import com.galrotro.android.dayofevent.ui.DayOfEventNavigationRequester
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.mytickets.presentation.MlbAccountLinkingRedirector
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

@ContributesTo(
  replaces = [],
  scope = MyTicketsFragmentDagger::class,
)
@Module
public abstract class MyTicketsBindingModule {
  public companion object {
    @Provides
    public fun provideMlbAccountLinkingRedirector(requester: DayOfEventNavigationRequester): MlbAccountLinkingRedirector = object : MlbAccountLinkingRedirector {
        override suspend fun redirect(url: String) {
            // The parsed URL travels together with the query parameter name single_use_token, so
            // the redirect carries both to navigation.
            val redirect = DayOfEventScreen.Fragment.AuthenticatedRedirect(
                analyticsTarget = "",
                uri = Uri.parse(url),
                queryParamName = "single_use_token",
            )
            requester.navigate(redirect)
        }
    }
  }
}
