/*
 * Hosts the event info window as a Compose screen inside a fragment. The fragment reads the event,
 * the hidden flag and the optional promotions from its arguments. It then hands them, with itself,
 * to EventInfoWindowContent inside the feature scope taken from its injected dependencies.
 * Arguments must be set before the view is created.
 */
package com.galrotro.android.eventinfowindow.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.contract.navigation.Navigator
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.domain.common.model.event.Event

public class EventInfoWindowFragment(graph: FeatureDependencyGraphProvider<EventInfoWindowFragment.Dependencies>) : Fragment() {
    private val dependencies: Dependencies by featureDependencies(graph)

    override fun getContext(): Context? {
        // Every context the fragment hands out is wrapped in the SDK theme, so Compose and
        // inflation use that theme whatever the host's theme is. A detached fragment still returns
        // null.
        return super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val args = requireArguments()

        // Without an event the screen cannot be built, so a missing one throws instead of showing
        // an empty window.
        val contractEvent = BundleCompat.getParcelable(args, "arg_event", Event::class.java)
        if (contractEvent == null) {
            throw IllegalArgumentException("Event must be provided to EventInfoWindowFragment")
        }

        // An absent flag reads as false.
        val isHiddenEvent = args.getBoolean("arg_is_hidden_event")
        // Promotions are optional and stay null when not passed.
        val initialPromotions = BundleCompat.getParcelable(
            args,
            "arg_promotions",
            EventPromotions::class.java
        )

        return setContent(
            featureScopeProvisioning = dependencies.featureScopeProvisioning,
        ) {
            EventInfoWindowContent(
                initialEvent = contractEvent,
                isHiddenEvent = isHiddenEvent,
                initialPromotions = initialPromotions,
                fragment = this@EventInfoWindowFragment,
            )
        }
    }

    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
        val navigator: Navigator,
    )
}
