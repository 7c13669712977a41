/*
 * Shows a loading spinner while a presentation runtime resolves an incoming deeplink, then
 * navigates to the result. The initial model is built from the navigation deep link intent in the
 * fragment arguments and the activity referrer. The runtime helper comes from a feature component
 * kept in a view model tied to a saveable key, and the view registers itself as that helper's
 * observer. Props emitted by the helper land in Compose state, where a second effect turns Done
 * props into navigation. Lifecycle events reach the helper through OolongLifecycleHandler.
 */
package com.galrotro.third_party_deeplink_resolver.view

import android.content.Intent
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.utilities.Bundles
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.DeepLinkNavDestination
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.InData
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Message
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Model
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Props
import java.util.UUID

/**
 * A fragment that resolves deeplinks coming from third party sources
 * and navigates to the resolved destination.
 */
public class ThirdPartyDeeplinkResolverFragment(
    graph: FeatureDependencyGraphProvider<ThirdPartyDeeplinkResolverFragment.Dependencies>,
    private val navigator: Navigator,
) : Fragment() {
    /**
     * Resolved through the featureDependencies delegate from the injected graph; only its
     * runtimeHelper is used, as the argument to setContent.
     */
    private val dependencies: Dependencies by featureDependencies(graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = setContent(dependencies.runtimeHelper) {
        // The Parcelable argument is ignored, so the model is always rebuilt from the intent. A
        // URI-less intent yields an empty string, while a missing referrer stays null.
        // requireArguments throws if the fragment has no arguments.
        val initModel = { _: Parcelable? ->
            val deepLinkIntent: Intent =
                Bundles.requireParcelable(requireArguments(), "android-support-nav:controller:deepLinkIntent")
            Model.LoadingUri(
                InData(
                    deepLinkIntent.data?.toString() ?: "",
                    requireActivity().referrer?.toString(),
                )
            )
        }
        // Nothing is saved, which matches initModel never reading saved state.
        val onSaveInstanceState = { _: Model -> null }

        // rememberSaveable keeps the same key across recreation, so the scoping view model and the
        // component it holds are found again instead of recreated.
        val scopeKey = rememberSaveable { UUID.randomUUID().toString() }
        val provisioning = LocalFeatureScopeProvisioning.current
        val featureHost = provisioning.featureHost
        val featureComponentProviders = provisioning.featureComponentProviders
        // Fails immediately rather than scoping the component to no store.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner is associated with the underlying View")
        val lifecycleOwner = LocalLifecycleOwner.current
        val scopingOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner) }

        // The feature component is kept in a view model scoped by the saveable key
        @Suppress("UNCHECKED_CAST")
        val runtimeDependencies = remember {
            (scopingViewModel(scopingOwner, scopeKey) {
                // The provider is looked up by the presentation's qualified class name; a missing
                // entry throws instead of leaving the screen without a runtime.
                val providerKey = OolongPresentation::class.qualifiedName
                featureComponentProviders[providerKey]?.invoke(featureHost)
                    ?: error("Expected a feature component provider for $providerKey, but one did not exist.")
            }.component as FeatureComponent<*>).dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>>
                ?: error("The component doesn't provide a runtime helper.")
        }

        val viewLifecycleOwner = LocalLifecycleOwner.current
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val lifecycleIsRemoving = LocalLifecycleIsRemoving.current

        val overriddenBehavior = remember { mutableStateOf<Props?>(null) }

        // Falls back to a fixed key when the class has no qualified name.
        val savedStateKey = OolongPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
        val isPreview = LocalFeatureScopeProvisioning.current.isPreview

        // Keyed on Unit, so it runs once while this content stays composed. Previews return early,
        // so no observer or lifecycle handler is registered there. The helper is configured with
        // the save, init and props callbacks before the lifecycle handler is attached.
        LaunchedEffect(Unit) {
            if (isPreview) return@LaunchedEffect

            runtimeDependencies.runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
                { props: Props -> overriddenBehavior.value = props },
                savedStateKey,
            )

            viewLifecycleOwner.lifecycle.addObserver(
                OolongLifecycleHandler(runtimeDependencies.runtimeHelper, lifecycleIsRemoving)
            )
        }

        // Relaunches every time the helper pushes new props; for example, Loading followed by
        // Done.WithDestination navigates once, on the second value.
        LaunchedEffect(overriddenBehavior.value) {
            when (val behavior = overriddenBehavior.value) {
                is Props.Done -> {
                    val destination = when (behavior) {
                        is Props.Done.WithDestination -> behavior.destination
                        // With no resolved destination, the app's root deeplink is used.
                        Props.Done.WithoutDestination -> "galrotro://app"
                    }
                    // The destination is wrapped with this fragment's id, so navigation is tied to
                    // this resolver screen.
                    navigator.navigate(
                        DeepLinkNavDestination(
                            destination,
                            R.id.third_party_deeplink_resolver_fragment,
                        )
                    )
                }

                // null is the state before the helper emits any props.
                Props.Loading,
                null,
                -> {
                    // Still resolving; nothing to navigate to yet
                }
            }
        }

        // The spinner is drawn no matter which props arrive; leaving this screen happens only
        // through navigation.
        Loading()
    }

    /**
     * Holds the untyped runtime helper handed to setContent; the typed helper used for observation
     * is obtained separately from the feature component.
     */
    public class Dependencies(
        public val runtimeHelper: OolongRuntimeHelper<*, *, *, *>,
    )
}

/**
 * Full-screen box with the progress indicator pinned to the top-start corner.
 */
@Composable
fun Loading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        DesignSystemCircularProgressIndicator()
    }
}
