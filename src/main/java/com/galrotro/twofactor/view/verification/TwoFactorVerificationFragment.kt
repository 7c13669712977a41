/*
 * Hosts the two-factor verification screen inside a Fragment and turns its outcomes into
 * navigation. onCreateView reads the navigation arguments, then sets Compose content under the
 * feature scope, registers the optional verification news observer and hands the screen the
 * preferred method plus three callbacks. On success the navigator first goes back and then opens
 * the change screen picked by the target destination, while going back and an unauthorized result
 * use the same navigator. The helpers at the end map navigation-contract types to a destination
 * and to a presentation preference.
 */
package com.galrotro.twofactor.view.verification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination
import com.galrotro.contract.navigation.destination.ChangeNameAndProfileImageNavDestination
import com.galrotro.contract.navigation.destination.ChangePasswordDestination
import com.galrotro.contract.navigation.destination.ChangePhoneNavDestination
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.contract.navigation.destination.NavDestination
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination.PreferredVerificationMethod
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination.TargetDestination
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.view.NewsObserver
import com.galrotro.news.view.buildRememberedNewsObserverMap
import com.galrotro.twofactor.presentation.verification.Model.ContextualPreference
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationNews

public class TwoFactorVerificationFragment(
    graph: FeatureDependencyGraphProvider<TwoFactorVerificationFragment.Dependencies>
) : Fragment() {

    /**
     * Every call wraps the host context in the SDK theme, so views and resources obtained through
     * this fragment use that theme; when the fragment is detached the base context is null and so
     * is this result.
     */
    override fun getContext(): Context? = super.getContext()?.let {
        ContextThemeWrapper(it, SdkTheme.requireTheme())
    }

    /**
     * The news observer is nullable and goes into the observer map as is, so that map entry can
     * hold null.
     */
    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
        val navigator: Navigator,
        val twoFactorVerificationNewsObserver: NewsObserver.Feature?,
    )

    /**
     * Resolved from the graph passed to the constructor through the featureDependencies delegate.
     */
    val dependencies: Dependencies by featureDependencies(graph)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /**
         * preferredVerificationMethod may be null, and targetDestination decides where a
         * successful verification leads.
         */
        val args = navArgs<TwoFactorVerificationFragmentArgs>().value.args

        return setContent(dependencies.featureScopeProvisioning) {
            // The channel id is the fully qualified name of TwoFactorVerificationNews, so the
            // screen's news must be published under that same string; requireNotNull throws only
            // if the class has no qualified name.
            val observers = buildRememberedNewsObserverMap {
                mutableEntries.add(
                    NewsChannelId(requireNotNull(TwoFactorVerificationNews::class.qualifiedName)) to
                        dependencies.twoFactorVerificationNewsObserver
                )
            }

            NewsObserver.Provider(observers) {
                // With no preferred method in the arguments, the screen starts out preferring SMS.
                TwoFactorVerificationComposables.Screen(
                    method = args.preferredVerificationMethod ?: PreferredVerificationMethod.PreferSMS,
                    onSuccessfulVerification = {
                        // Leave the verification screen before opening the screen it guarded
                        dependencies.navigator.navigate(GoBackNavDestination)
                        dependencies.navigator.navigate(
                            destination = args.targetDestination.toChangeNavDestination(),
                        )
                    },
                    onGoBack = { dependencies.navigator.navigate(GoBackNavDestination) },
                    onUnauthorized = { emailAddress ->
                        // The session needs a fresh sign-in; the account's email is prefilled
                        dependencies.navigator.navigate(
                            AuthNavDestination.newInstance(
                                origin = AuthNavDestination.Origin.Settings,
                                email = emailAddress,
                            )
                        )
                    },
                )
            }
        }
    }
}

/**
 * Only ChangeEmailAddress carries data, its deeplink, which is passed on inside the email
 * destination's Args; the other targets map to fixed destinations.
 */
private fun TargetDestination.toChangeNavDestination(): NavDestination = when (this) {
    is TargetDestination.ChangePhoneNumber -> ChangePhoneNavDestination
    is TargetDestination.ChangeName -> ChangeNameAndProfileImageNavDestination
    is TargetDestination.ChangePassword -> ChangePasswordDestination
    is TargetDestination.ChangeEmailAddress -> ChangeEmailNavDestination(args = ChangeEmailNavDestination.Args(deeplink = this.deeplink))
}

/**
 * Used by initializeModel; because this when is an expression, a new PreferredVerificationMethod
 * value will not compile until it gets a branch here.
 */
internal fun PreferredVerificationMethod.toContextualPreference(): ContextualPreference = when(this) {
    PreferredVerificationMethod.PreferEmail -> ContextualPreference.PreferEmail
    PreferredVerificationMethod.PreferSMS -> ContextualPreference.PreferSMS
}
