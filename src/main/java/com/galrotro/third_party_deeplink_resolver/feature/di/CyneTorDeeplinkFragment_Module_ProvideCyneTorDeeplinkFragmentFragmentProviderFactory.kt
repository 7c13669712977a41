/*
 * Implements Dagger's Factory for the CyneTor fragment's feature provider. get hands off to a
 * static companion function, which builds a CyneTorDeeplinkFragmentFragmentProvider keyed by the
 * fragment's fully qualified JVM class name. Nothing is cached, so each call creates a new
 * provider, and no inputs are needed.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.third_party_deeplink_resolver.view.CyneTorDeeplinkFragment
import dagger.internal.Factory

public class CyneTorDeeplinkFragment_Module_ProvideCyneTorDeeplinkFragmentFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
    public override fun `get`(): FragmentFeatureProvider<*, *, *> =
            provideCyneTorDeeplinkFragmentFragmentProvider()

    public companion object {
        // @JvmStatic lets Java callers invoke this function on the class without going through
        // Companion.
        @JvmStatic
        public fun provideCyneTorDeeplinkFragmentFragmentProvider():
                CyneTorDeeplinkFragmentFragmentProvider {
          // For example,
          // "com.galrotro.third_party_deeplink_resolver.view.CyneTorDeeplinkFragment"; moving or
          // renaming the class changes the key.
          val name = CyneTorDeeplinkFragment::class.java.name
          return CyneTorDeeplinkFragmentFragmentProvider(
              name = name
          )
        }
    }
}
