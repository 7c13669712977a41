package com.galrotro.oolong.compose

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.effects.ProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.flow.Flow

/**
 * Runs the Oolong presentation [P] of the surrounding feature scope and hands its props to the
 * caller: null until the runtime renders its first props. [initialInput] builds the first model (no
 * state is saved for it), [mapProps] turns each rendered props into what the screen draws, and
 * [effects] are bound to the feature's provided-effects helper while the screen's lifecycle lives.
 */
@Composable
inline fun <reified P : OolongPresentation<*, *, *>, Props : Any, E : ProvidedEffects> presentationProps(
  noinline initialInput: (Nothing?) -> Any,
  noinline mapProps: (Props) -> Props?,
  effects: E?,
): MutableState<Props?> = presentationRuntimeProps(
  presentationKey = P::class.qualifiedName ?: RUNTIME_HELPER_SAVED_STATE_KEY,
  initialModel = initialInput,
  mapProps = mapProps,
  providedEffects = effects,
)

/**
 * The same runtime as the form above, with the provided effects first (the home feed and list
 * screens' order).
 */
@Composable
inline fun <reified P : OolongPresentation<*, *, *>, Props : Any, E : ProvidedEffects> presentationProps(
  providedEffects: E?,
  noinline input: (Nothing?) -> Any,
  noinline mapProps: (Props) -> Props?,
): State<Props?> = presentationRuntimeProps(
  presentationKey = P::class.qualifiedName ?: RUNTIME_HELPER_SAVED_STATE_KEY,
  initialModel = input,
  mapProps = mapProps,
  providedEffects = providedEffects,
)

/**
 * For a presentation that the feature scope's component hands out itself: [start] runs once on it
 * when the screen first enters the composition, and [select] gives its props, a [Flow] or a
 * [State] of them (followed) or a plain value. Anything that is not a [Props] reads as null.
 */
@Composable
inline fun <reified P : Any, reified Props : Any> presentationProps(
  noinline start: (P) -> Unit,
  noinline select: (P) -> Any?,
): State<Props?> = selectedPresentationProps(
  presentationKey = P::class.qualifiedName ?: RUNTIME_HELPER_SAVED_STATE_KEY,
  asPresentation = { it as? P },
  start = start,
  select = select,
  asProps = { it as? Props },
)

/**
 * Body of the start/select form: [asPresentation] and [asProps] are the caller's type checks.
 */
@PublishedApi
@Composable
internal fun <P : Any, Props : Any> selectedPresentationProps(
  presentationKey: String,
  asPresentation: (Any?) -> P?,
  start: (P) -> Unit,
  select: (P) -> Any?,
  asProps: (Any?) -> Props?,
): State<Props?> {
  val dependencies = rememberFeatureScopeDependencies(presentationKey)
  val presentation = asPresentation(dependencies) ?: error("The component doesn't provide a $presentationKey.")
  val propsState = remember(presentation) { mutableStateOf<Props?>(null) }
  val isPreview = LocalFeatureScopeProvisioning.current.isPreview
  LaunchedEffect(presentation) {
    if (isPreview) return@LaunchedEffect
    start(presentation)
    when (val source = select(presentation)) {
      is Flow<*> -> source.collect { propsState.value = asProps(it) }
      is State<*> -> snapshotFlow { source.value }.collect { propsState.value = asProps(it) }
      else -> propsState.value = asProps(source)
    }
  }
  return propsState
}

/** Saved-state key used when the presentation class has no qualified name (local or anonymous). */
const val RUNTIME_HELPER_SAVED_STATE_KEY = "RuntimeHelperSavedStateBundle"

/**
 * The dependencies of the feature component registered under [presentationKey], held by a scoping
 * view model of the current [LocalViewModelStoreOwner] under a key kept across recreation, so the
 * runtime outlives configuration changes and ends with the owner.
 */
@PublishedApi
@Composable
internal fun rememberFeatureScopeDependencies(presentationKey: String): Any? {
  val provisioning = LocalFeatureScopeProvisioning.current
  val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner is associated with the underlying View"
  }
  val lifecycleOwner = LocalLifecycleOwner.current
  val scopeKey = rememberSaveable { FeatureScopeIdProvider()() }
  return remember(scopeKey) {
    val scopeOwner = LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner)
    scopingViewModel(scopeOwner, scopeKey) {
      val componentProvider = provisioning.featureComponentProviders[presentationKey]
        ?: error("Expected a feature component provider for $presentationKey, but one did not exist.")
      componentProvider(provisioning.featureHost)
    }.component.dependencies
  }
}

/**
 * Starts (or re-attaches to) the scope's runtime helper once the screen enters the composition:
 * each rendered props goes through [mapProps] into the returned state, the lifecycle handler drops
 * props while paused and finalizes the runtime when the owner is removed, and [providedEffects]
 * are bound to the scope's helper. Previews run nothing.
 */
@PublishedApi
@Suppress("UNCHECKED_CAST")
@Composable
internal fun <Props : Any> presentationRuntimeProps(
  presentationKey: String,
  initialModel: (Nothing?) -> Any,
  mapProps: (Props) -> Props?,
  providedEffects: ProvidedEffects?,
): MutableState<Props?> {
  val dependencies = rememberFeatureScopeDependencies(presentationKey)
  val runtimeDependencies = dependencies as? PresentationRuntimeDependencies<*>
    ?: error("The component doesn't provide a runtime helper.")
  val lifecycleOwner = LocalLifecycleOwner.current
  val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
  val lifecycleIsRemoving = LocalLifecycleIsRemoving.current
  val isPreview = LocalFeatureScopeProvisioning.current.isPreview
  val propsState = remember { mutableStateOf<Props?>(null) }

  LaunchedEffect(providedEffects) {
    if (isPreview || providedEffects == null) return@LaunchedEffect
    val effectsHelper = (runtimeDependencies as? PresentationDependencies<*, *>)?.providedEffectsHelper
      ?: error(
        "Missing a matching provider for ProvidedEffectsHelper<${providedEffects::class.qualifiedName}>. Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules.",
      )
    (effectsHelper as ProvidedEffectsHelper<ProvidedEffects>).bind(providedEffects, lifecycleOwner.lifecycleScope)
  }

  LaunchedEffect(Unit) {
    if (isPreview) return@LaunchedEffect
    val runtimeHelper = runtimeDependencies.runtimeHelper as OolongRuntimeHelper<Any, Any, Any, Parcelable>
    runtimeHelper.configureViewAsObserver(
      savedStateRegistryOwner,
      { null },
      // Nothing is saved for these runtimes, so there is never a restored state to build from.
      { _: Parcelable? -> initialModel(null) },
      { newProps -> propsState.value = mapProps(newProps as Props) },
      presentationKey,
    )
    lifecycleOwner.lifecycle.addObserver(OolongLifecycleHandler(runtimeHelper, lifecycleIsRemoving))
  }
  return propsState
}
