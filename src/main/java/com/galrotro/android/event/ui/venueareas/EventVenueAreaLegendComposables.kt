/*
 * Hosts the venue-area legend presentation inside Compose and draws the legend from the Props it
 * emits. It builds a Model factory from the arguments. It resolves the presentation's feature
 * component through a scoping view model keyed by a saved UUID. A single LaunchedEffect then
 * registers the runtime helper as observer, adds a lifecycle handler and binds the provided
 * effects, in that order. Props starts null and is filled by the runtime callback, so nothing is
 * drawn until the first emission.
 */
package com.galrotro.android.event.ui.venueareas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import android.os.Parcelable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.venueareas.core.VenueAreasAssignment
import com.galrotro.android.venueareas.presentation.legend.Model
import com.galrotro.android.venueareas.presentation.legend.Props
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendPresentation
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendProvidedEffects
import com.galrotro.android.venueareas.view.legend.VenueAreaLegendComposables
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationProvidedEffectsDependencies
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import java.util.UUID
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.flow.Flow

object EventVenueAreaLegendComposables {

    @Composable
    fun Legend(
        eventId: Long,
        pageViewId: String,
        assignment: VenueAreasAssignment,
        selectedAreaId: Long?,
        selectedAreaIds: Flow<Long?>,
        listingSections: Flow<ImmutableSet<String>>,
        onSelectionChanged: (Long?) -> Unit,
        modifier: Modifier,
    ) {
        // read by ProvidedEffects.selectionChanged so it always calls the latest callback
        val currentOnSelectionChanged = rememberUpdatedState(onSelectionChanged)

        // The factory ignores its argument, which can only be null, and builds a fresh Model each
        // time. A new factory is remembered when any of the four keys change, but the
        // LaunchedEffect below passes on only the instance from its first run.
        val module = remember(eventId, pageViewId, assignment, selectedAreaId) {
            { _: Nothing? ->
                Model(eventId, pageViewId, assignment, selectedAreaId, true, null)
            }
        }

        // Returning null for every model means no state is written under bundleKey.
        val onSaveInstanceState = remember { { _: Model -> null } }

        // A new instance is built on each recomposition, and the helper lookup below is keyed on
        // it, so that lookup re-runs each time; only the instance seen by the LaunchedEffect gets
        // bound.
        val providedEffects =
            LegendProvidedEffects(
                currentOnSelectionChanged = currentOnSelectionChanged,
                selectedAreaIds = selectedAreaIds,
                listingSections = listingSections,
            )

        // Resolves the runtime dependencies from the feature component scoped to this composable
        val dependencies = run {
            // Key of the scoping view model; survives configuration changes
            val key = rememberSaveable { UUID.randomUUID().toString() }

            // The provider map, feature host and preview flag all come from the same provisioning
            // local.
            val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
            val featureComponentProviders = featureScopeProvisioning.featureComponentProviders
            val featureComponentProviderHost = featureScopeProvisioning.featureHost

            val owner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner is associated with the underlying View")
            val lifecycleOwner = LocalLifecycleOwner.current

            // Remembered without keys, so the pair holds the owners from the first composition.
            val lifecycleAndViewModelStoreOwner = remember {
                LifecycleAndViewModelStoreOwner(lifecycleOwner, owner)
            }

            // Remembered without keys, so the component lookup runs once per entry into
            // composition; the returned value is smart-cast by the check, which lets runtimeHelper
            // be read below.
            remember {
                val dependencies = scopingViewModel(
                    lifecycleAndViewModelStoreOwner,
                    key,
                ) {
                    // Providers are registered under the presentation's qualified class name; a
                    // missing entry fails with that name.
                    val className = requireNotNull(VenueAreaLegendPresentation::class.qualifiedName)
                    @Suppress("UNCHECKED_CAST")
                    val provider = featureComponentProviders[className] as ((FeatureComponentProvider) -> FeatureComponent<*>)?
                        ?: error("Expected a feature component provider for $className, but one did not exist.")
                    // The provider builds the feature component from the host, and its
                    // dependencies are what this composable uses.
                    provider(featureComponentProviderHost)
                }.component.dependencies

                check(dependencies is PresentationRuntimeDependencies<*>) { "The component doesn't provide a runtime helper." }

                dependencies
            }
        }

        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val selfScopedLifecycleOwner = LocalLifecycleOwner.current
        val lifecycleIsRemoving = LocalLifecycleIsRemoving.current
        val providedEffectsHelper = remember(providedEffects) {
            // A failed cast and a null helper both fail with the same message naming the effects
            // type.
            val effectsDependencies = checkNotNull(dependencies as? PresentationProvidedEffectsDependencies<*>) {
                "Missing a matching provider for ProvidedEffectsHelper<${VenueAreaLegendProvidedEffects::class.qualifiedName}>. Place this in one of " +
                        "your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules."
            } as PresentationDependencies<*, *>

            checkNotNull(effectsDependencies.providedEffectsHelper) {
                "Missing a matching provider for ProvidedEffectsHelper<${VenueAreaLegendProvidedEffects::class.qualifiedName}>. Place this in one of " +
                        "your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules."
            }
        }

        // Stays null until the runtime helper first reports props.
        var props by remember { mutableStateOf<Props?>(null) }

        // Falls back to a fixed literal when the class has no qualified name.
        val bundleKey = VenueAreaLegendPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"

        val isPreview = LocalFeatureScopeProvisioning.current.isPreview

        // The Unit key runs this once per entry into composition, so later argument changes are
        // not passed to the runtime. The observer must be configured before the lifecycle handler
        // and effect binding use the same runtime helper.
        LaunchedEffect(key1 = Unit) {
            // In preview nothing is wired, props stays null and the legend is not drawn.
            if (isPreview) {
                return@LaunchedEffect // Nothing to update in Preview mode
            }

            @Suppress("UNCHECKED_CAST")
            (dependencies.runtimeHelper as OolongRuntimeHelper<*, Model, Props, Parcelable>).configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                module as (Parcelable?) -> Model,
                {
                    // Each assignment updates the state and triggers recomposition with the new
                    // props.
                    props = it
                },
                bundleKey
            )

            selfScopedLifecycleOwner.lifecycle.addObserver(
                OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving)
            )

            // Effects launched by the helper run in the lifecycle scope of the local lifecycle
            // owner.
            @Suppress("UNCHECKED_CAST")
            (requireNotNull(providedEffectsHelper) as ProvidedEffectsHelper<VenueAreaLegendProvidedEffects>).bind(providedEffects, selfScopedLifecycleOwner.lifecycleScope)
        }

        // Nothing is drawn while props is null.
        props?.let {
            VenueAreaLegendComposables.VenueAreaLegend(it, modifier)
        }
    }
}
