/*
 * Hosts the 2FA landing screen as a fragment that renders a Compose screen. Its back, FAQ and
 * call-to-action callbacks are wired to small handler classes that reach back into this fragment.
 * A feature graph supplies the navigator and the scope provisioning for the composition.
 */
package com.galrotro.twofactor.view.authentication

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.contract.navigation.Navigator
import com.galrotro.di.compose.FeatureScopeProvisioning

/**
 * The main 2FA landing page
 */
class TwoFactorAuthenticationFragment(
    graph: FeatureDependencyGraphProvider<TwoFactorAuthenticationFragment.Dependencies>
) : Fragment() {

    /**
     * Internal so the handler classes can read the navigator.
     */
    internal val dependencies by featureDependencies<Dependencies>(graph)

    /**
     * Wraps every context this fragment hands out in the SDK theme, so the composition uses it. It
     * returns null while the fragment is detached, and each call builds a new wrapper.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { context ->
            ContextThemeWrapper(context, SdkTheme.requireTheme())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = setContent(dependencies.featureScopeProvisioning) {
        TwoFactorAuthenticationComposables.Screen(
            onGoBack = TwoFactorAuthenticationFragmentOnGoBack(this),
            onClickFAQs = TwoFactorAuthenticationFragmentOnClickFAQs(this),
            onClickCta = TwoFactorAuthenticationFragmentOnClickCta(),
        )
    }

    class Dependencies(
        val navigator: Navigator,
        val featureScopeProvisioning: FeatureScopeProvisioning
    )
}
