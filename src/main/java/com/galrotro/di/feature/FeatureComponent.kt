/*
 * Declares a component that exposes a typed dependencies object.
 */
package com.galrotro.di.feature

interface FeatureComponent<Dependencies> {
  val dependencies: Dependencies
}
