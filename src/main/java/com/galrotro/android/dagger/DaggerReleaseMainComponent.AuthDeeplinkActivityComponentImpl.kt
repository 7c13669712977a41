/*
 * Injects the deeplink sign-in activity. The shared base activity fields come first. Default
 * preferences, the login controller and the logger follow from the root graph, and a binder comes
 * from the activity-level component.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.AuthDeeplinkActivityComponent
import com.galrotro.android.ui.activities.AuthDeeplinkActivity

/**
 * The base activity fields and the one-time-password login dependencies; the binder is this
 * activity's own.
 */
internal class AuthDeeplinkActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
) : AuthDeeplinkActivityComponent {
    override fun inject(authDeeplinkActivity: AuthDeeplinkActivity) {
        releaseMainComponentImpl.injectBaseFragmentActivity(authDeeplinkActivity)
        authDeeplinkActivity.preferences = releaseMainComponentImpl.bindsDefaultPreferencesProvider.get()
        authDeeplinkActivity.loginController = releaseMainComponentImpl.provideAuthLoginControllerProvider.get()
        // The only field taken from the activity component rather than from the root graph.
        authDeeplinkActivity.binder = activityComponentImpl.provideRxBinder2Provider.get()
        authDeeplinkActivity.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    }
}
