/*
 * Creates fragments with a FragmentFactory that builds feature fragments from components cached
 * per provider name in a FeatureScopingManager, and hands every other class to a fallback factory.
 * componentProvider must be assigned before a feature class is instantiated, and
 * existingFragmentFactory before any other class is. A ComponentClearingViewModelObserver drops
 * the cached component when the fragment's scoping view model is cleared.
 */
package com.galrotro.di.feature

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.galrotro.android.profiling.FirebasePerformancePerformanceTracker
import com.galrotro.android.profiling.getShortenedClassName
import com.galrotro.di.host.`FeatureHostBindingModule$Companion$ProvideInstantiationCallbackMetroFactory`

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

/**
 * A [FragmentFactory] that provides dependency injection for its fragments using different
 * components based on the target fragment.
 */
class FeatureFragmentFactory(
  val featureFragmentProviderMap: Map<String, FragmentFeatureProvider<Fragment, Any, Any>>,
  val featureScopingManager: FeatureScopingManager,
  val instantiationCallback: InstantiationCallback,
) : FragmentFactory() {

  // componentProvider isn't available in the constructor, so it is set later.
  lateinit var componentProvider: FeatureComponentProvider

  // Fragments that are not feature fragments are delegated to this original factory.
  var existingFragmentFactory: FragmentFactory? = null

  override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
    // The callback must be a PerformanceTrackingInstantiationCallback whose tracker is a
    // FirebasePerformancePerformanceTracker, or these casts throw.
    val performanceTracker =
      (instantiationCallback as PerformanceTrackingInstantiationCallback).performanceTracker
    return (performanceTracker as FirebasePerformancePerformanceTracker).trace("FragmentFactory#instantiate") {
      setAttribute("type", className.getShortenedClassName())

      // Lookup uses the full class name; a miss falls through to existingFragmentFactory.
      featureFragmentProviderMap[className]?.let { provider ->
        val localComponentProvider = componentProvider
        val providerName = provider.name
        val currentComponentMap = featureScopingManager.scopedComponentMap

        // A cached component is reused as is; only when none exists is one created from
        // componentProvider and stored, and only then is a clearing observer attached to the new
        // fragment.
        return@trace currentComponentMap[providerName]
          ?.let(provider.provideFragment)
          ?: provider.provideComponent(localComponentProvider)
            .also { currentComponentMap[providerName] = it }
            .let(provider.provideFragment)
            .also {
              FeatureScopingManager.ComponentClearingViewModelObserver(
                scopedComponentMap = currentComponentMap,
                key = providerName,
                fragment = it,
              )
            }
      }

      checkNotNull(existingFragmentFactory) {
        "existingFragmentFactory not set. Must call setup method."
      }.instantiate(classLoader, className)
    }
  }

  interface InstantiationCallback

  @Deprecated("Use code generation via DI providers instead.")
  class MetroFactory(
    val featureFragmentProviderMap: DoubleCheck<@JvmSuppressWildcards Map<String, FragmentFeatureProvider<Fragment, Any, Any>>>,
    val instantiationCallback: `FeatureHostBindingModule$Companion$ProvideInstantiationCallbackMetroFactory`,
  ) : Provider<FeatureFragmentFactory> {

    /**
     * Each call builds a new FeatureScopingManager, so separate factories share no component
     * cache.
     */
    override fun invoke(): FeatureFragmentFactory = FeatureFragmentFactory(
      featureFragmentProviderMap = featureFragmentProviderMap.value,
      featureScopingManager = FeatureScopingManager.MetroFactory.invoke(),
      instantiationCallback = instantiationCallback.invoke() as InstantiationCallback,
    )
  }
}
