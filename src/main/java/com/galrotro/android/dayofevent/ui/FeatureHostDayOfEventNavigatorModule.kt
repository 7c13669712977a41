/*
 * Provides an AuthenticatedRedirector that turns each redirect request into an
 * AuthenticatedRedirect screen emitted on the shared DayOfEventScreen flow, so whatever collects
 * that flow handles the screen.
 */
package com.galrotro.android.dayofevent.ui

import dev.zacsweers.metro.AppScope
import android.net.Uri
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@ContributesTo(AppScope::class)
@Module
public class FeatureHostDayOfEventNavigatorModule {

    @Provides
    public fun provideAuthenticatedRedirector(
        scope: CoroutineScope,
        screens: MutableSharedFlow<DayOfEventScreen>,
    ): AuthenticatedRedirector =
        object : AuthenticatedRedirector {
            // Returns at once; the emit runs later in scope's coroutine, so nothing is emitted if
            // scope is already cancelled.
            override fun loadAuthenticatedUri(
                analyticsTarget: String,
                uri: Uri,
                queryParamName: String,
            ) {
                // Opens the authenticated redirect screen
                scope.launch {
                    // The arguments go in as uri, analyticsTarget, queryParamName, which is not
                    // this method's parameter order.
                    screens.emit(
                        DayOfEventScreen.Fragment.AuthenticatedRedirect(
                            uri,
                            analyticsTarget,
                            queryParamName,
                        ),
                    )
                }
            }
        }
}
