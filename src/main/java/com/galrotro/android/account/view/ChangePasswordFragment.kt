/*
 * Hosts the change-password Compose screen inside a Fragment. Dependencies are pulled lazily from
 * the injected graph provider when first read. onCreateView returns a view whose content is
 * ChangePasswordRoute, set up under the feature's scope provisioning, and closing the screen calls
 * the navigator's upToRoot.
 */
package com.galrotro.android.account.view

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
import com.galrotro.anvil.compose.FeatureScopeProvisioning
import com.galrotro.contract.navigation.Navigator

import javax.inject.Inject

/**
 * A fragment that shows the change password screen.
 */
class ChangePasswordFragment @Inject constructor(
    graph: FeatureDependencyGraphProvider<Dependencies>,
) : Fragment() {

    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
        val navigator: Navigator,
    )

    private val dependencies by featureDependencies(graph)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return setContent(dependencies.featureScopeProvisioning) {
            ChangePasswordRoute(
                close = dependencies.navigator::upToRoot
            )
        }
    }

    /**
     * Each call wraps the attached context in a new ContextThemeWrapper carrying the SDK theme;
     * before attachment, super returns null and so does this.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }
}
