/*
 * Hosts the onboarding screen in a fragment. The featureDependencies delegate resolves the
 * dependencies from the injected graph provider. onCreateView builds a Compose view under their
 * feature scope provisioning and hands the screen two OnboardingNavigationAction callbacks, which
 * later read the navigator from those same dependencies. getContext wraps the host context in the
 * SDK theme.
 */
package com.galrotro.android.onboarding.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.contract.navigation.Navigator
import com.galrotro.di.compose.FeatureScopeProvisioning

class OnboardingFragment(
    provider: FeatureDependencyGraphProvider<OnboardingFragment.Dependencies>,
) : Fragment() {
    /**
     * Internal so that OnboardingNavigationAction can reach the navigator through the fragment.
     */
    internal val dependencies by featureDependencies<Dependencies>(provider)

    /**
     * Builds a new ContextThemeWrapper on every call. When the fragment has no context, the safe
     * call passes null through unchanged.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setContent(
        featureScopeProvisioning = dependencies.featureScopeProvisioning,
    ) {
        // Login uses action id 1 and back (finishing onboarding) uses id 0; the ids are matched in
        // OnboardingNavigationAction.
        OnboardingComposables.Screen(
            onFinish = OnboardingNavigationAction(this@OnboardingFragment, 0),
            onNavigateToAuth = OnboardingNavigationAction(this@OnboardingFragment, 1),
        )
    }

    /**
     * The feature scope provisioning feeds setContent, and the navigator serves both navigation
     * callbacks.
     */
    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
        val navigator: Navigator,
    )
}
