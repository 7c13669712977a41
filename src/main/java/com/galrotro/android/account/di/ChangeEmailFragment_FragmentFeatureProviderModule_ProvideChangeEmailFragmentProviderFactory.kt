/*
 * Builds the FragmentFeatureProvider that registers ChangeEmailFragment. get() returns the result
 * of the static provideChangeEmailFragmentProvider, which creates a new anonymous provider on
 * every call. Each provider carries the fragment's class name and two functions: provideComponent
 * gets the feature component from its accessor interface, and provideFragment takes that component
 * and returns its fragment. The result of get() is widened to star projections.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changeemail.ChangeEmailFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

public class
    ChangeEmailFragment_FragmentFeatureProviderModule_ProvideChangeEmailFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun get(): FragmentFeatureProvider<*, *, *> {
    return provideChangeEmailFragmentProvider()
  }

  public companion object {
    @JvmStatic
    public fun provideChangeEmailFragmentProvider(): FragmentFeatureProvider<ChangeEmailFragment, ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponent, ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponentProvider> {
      // The name is the fully qualified class name, e.g.
      // "com.galrotro.android.account.view.changeemail.ChangeEmailFragment".
      val providerName = ChangeEmailFragment::class.java.name
      return object :
          FragmentFeatureProvider<ChangeEmailFragment, ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponent, ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponentProvider> {
        override val name: String = providerName

        /**
         * Reads the fragment from the component's fragment property instead of constructing it, so
         * the component supplies the instance.
         */
        override val provideFragment:
            (ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponent) -> ChangeEmailFragment =
            { component: ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponent ->
                component.fragment
            }

        /**
         * Only stores the lambda, so no component is created until a caller passes in the accessor
         * interface.
         */
        override val provideComponent:
            (ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponentProvider) ->
            ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponent = { provider:
            ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponentProvider ->
                provider.provideChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponent()
            }
      }
    }
  }
}
