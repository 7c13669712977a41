/*
 * Dagger module that turns DayOfEventNavigator into an AuthenticatedRedirector, so a redirect
 * request becomes a navigation to the authenticated-redirect screen.
 */
package com.galrotro.android.dayofevent

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 0)
internal abstract class DayOfEventNavigatorModule {

    /**
     * Provides functions sit in the companion object because the module class is abstract and
     * cannot be instantiated.
     */
    companion object {

        @Provides
        fun provideAuthenticatedRedirector(dayOfEventNavigator: DayOfEventNavigator): AuthenticatedRedirector {
            // A new anonymous redirector is returned on each call, and each one holds the injected
            // navigator.
            return object : AuthenticatedRedirector {
                override fun loadAuthenticatedUri(
                    analyticsTarget: String,
                    uri: Uri,
                    queryParamName: String,
                ) {
                    // The three arguments are copied unchanged into the screen destination.
                    val redirect = DayOfEventScreen.Fragment.AuthenticatedRedirect(
                        analyticsTarget = analyticsTarget,
                        uri = uri,
                        queryParamName = queryParamName
                    )
                    // Navigation happens right away; this method itself returns no result or
                    // status.
                    dayOfEventNavigator.navigate(redirect)
                }
            }
        }
    }
}
