/*
 * Builds fragments inside the performance-tracking callback. Registered class names get their
 * fragment from a feature provider, using the component cached by feature name in the scoping
 * manager's map, or a new one that is cached and later dropped when the fragment's scoping
 * ViewModel clears. Other names go to the wrapped factory, then to the default one. setup must run
 * first, because componentProvider is lateinit.
 */
package com.galrotro.anvil.feature

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.di.feature.FragmentFeatureProvider

/**
 * Fragment factory designed to work with Anvil-based scopes.
 */
public class FeatureFragmentFactory(
    private val featureFragmentProviderMap: Map<String, FragmentFeatureProvider<Fragment, Any, Any>>,
    private val featureScopingManager: FeatureScopingManager,
    private val instantiationCallback: PerformanceTrackingInstantiationCallback,
) : FragmentFactory() {

    internal lateinit var componentProvider: FeatureComponentProvider
    internal var existingFragmentFactory: FragmentFactory? = null

    public fun setup(
        featureComponentProvider: FeatureComponentProvider,
        fragmentFactory: FragmentFactory? = null,
    ): FeatureFragmentFactory {
        componentProvider = featureComponentProvider
        existingFragmentFactory = fragmentFactory

        return this
    }

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        instantiationCallback.invoke(classLoader, className) {
            val fragmentFeatureProvider = featureFragmentProviderMap[className]
            if (fragmentFeatureProvider != null) {
                // Reading the lateinit property here throws if setup was never called, even when a
                // component is already cached.
                val componentProvider = componentProvider
                val scopedComponentMap = featureScopingManager.scopedComponentMap
                // On a cache hit, provideComponent is skipped and no clearing observer is added,
                // so several fragments of one feature share the component.
                val existingComponent = scopedComponentMap[fragmentFeatureProvider.name]

                return@invoke if (existingComponent != null) {
                    fragmentFeatureProvider.provideFragment(existingComponent) as Fragment
                } else {
                    val providedComponent = fragmentFeatureProvider.provideComponent(componentProvider) as Any
                    scopedComponentMap[fragmentFeatureProvider.name] = providedComponent
                    (fragmentFeatureProvider.provideFragment(providedComponent) as Fragment).apply {
                        // The observer adds itself to the fragment's lifecycle when constructed,
                        // so creating it is enough and no reference is kept.
                        FeatureScopingManager.ComponentClearingViewModelObserver(
                            scopedComponentMap = scopedComponentMap,
                            key = fragmentFeatureProvider.name,
                            fragment = this,
                        )
                    }
                }
            }

            // The wrapped factory is tried first, and the default FragmentFactory is used only
            // after setup has run; otherwise an error is thrown.
            return@invoke existingFragmentFactory?.instantiate(classLoader, className)
                ?: if (this@FeatureFragmentFactory::componentProvider.isInitialized) {
                    super.instantiate(classLoader, className)
                } else {
                    error("existingFragmentFactory not set. Must call setup method.")
                }
        }

    public interface InstantiationCallback
}
