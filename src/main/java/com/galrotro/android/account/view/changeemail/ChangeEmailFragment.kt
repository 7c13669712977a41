/*
 * Hosts the change-email Compose screen inside a Fragment. It reads an optional email verification
 * deeplink from its arguments and gets its dependencies from the injected graph. It then passes
 * the screen callbacks that navigate to settings or log the user out. The context is wrapped in
 * the SDK theme, so anything built from it uses that theme.
 */
package com.galrotro.android.account.view.changeemail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination
import com.galrotro.contract.navigation.destination.SettingsNavDestination
import com.galrotro.di.compose.FeatureScopeProvisioning

class ChangeEmailFragment(
    graph: FeatureDependencyGraphProvider<ChangeEmailFragment.Dependencies>
) : Fragment() {

    /**
     * Comes from the graph through the featureDependencies delegate. onCreateView uses it for the
     * Compose scope and for both callbacks.
     */
    private val dependencies by featureDependencies<Dependencies>(graph)

    /**
     * Gives null when the base context is null. Otherwise each call returns a new
     * ContextThemeWrapper around it, using the theme from SdkTheme.requireTheme().
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No arguments at all and no parcelable under "deeplink" both end in
        // EmailVerificationDeeplink.None, so the screen always gets a non-null deeplink.
        val deeplink = arguments?.let { bundle ->
            BundleCompat.getParcelable(
                bundle,
                "deeplink",
                ChangeEmailNavDestination.EmailVerificationDeeplink::class.java
            )
        } ?: ChangeEmailNavDestination.EmailVerificationDeeplink.None

        // The screen is built inside the provisioned feature scope. Both callbacks read
        // dependencies only when they are invoked.
        return setContent(
            featureScopeProvisioning = dependencies.featureScopeProvisioning,
            content = {
                ChangeEmailComposables.Screen(
                    deeplink = deeplink,
                    goBack = {
                        dependencies.navigator.navigate(SettingsNavDestination.Default)
                    },
                    onLogOut = {
                        dependencies.authLogoutController.logOut(false)
                    },
                )
            },
        )
    }

    /**
     * Holds what the graph supplies to this fragment: the scope for setContent, the navigator for
     * going back and the logout controller for onLogOut.
     */
    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
        val navigator: Navigator,
        val authLogoutController: AuthLogoutController,
    )
}
