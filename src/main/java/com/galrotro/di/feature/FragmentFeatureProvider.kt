package com.galrotro.di.feature

import androidx.fragment.app.Fragment

interface FragmentFeatureProvider<out F : Fragment, C, P> {
  /**
   * Used as the scopedComponentMap key, so providers with the same name share one component.
   */
  val name: String

  /**
   * A higher-order function that accepts a [P] (i.e. the parent dependency injection class) and
   * returns a [C].
   */
  val provideComponent: (P) -> C

  /**
   * A higher-order function that accepts a [C] and returns an instance of the same [Fragment] for
   * use by the [FragmentFactory].
   */
  val provideFragment: (C) -> F
}
