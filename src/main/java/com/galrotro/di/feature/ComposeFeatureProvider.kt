package com.galrotro.di.feature

/**
 * C is bounded by FeatureComponent<D>, so every component exposes its D dependencies.
 */
interface ComposeFeatureProvider<D, out C : FeatureComponent<D>, P> {
  val name: String

  /**
   * A higher-order function that accepts a [P] (i.e. the parent dependency injection class) and
   * returns a [C].
   */
  val provideComponent: (P) -> C
}
