/*
 * Looks up the feature-component builder stored under the user-edit presentation class name and
 * calls it with the host provider to build this screen's component.
 */
package com.galrotro.android.account.view.useredit

import com.galrotro.android.account.presentation.useredit.UserEditPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider

import kotlinx.collections.immutable.ImmutableMap

internal class ScreenFeatureComponentFactory(
  private val featureComponentProviders: ImmutableMap<
    String,
    @JvmSuppressWildcards
    (FeatureComponentProvider) -> FeatureComponent<*>,
  >,
  private val featureHost: FeatureComponentProvider,
) : Function0<FeatureComponent<*>> {
  override fun invoke(): FeatureComponent<*> {
    val type = UserEditPresentation::class.java.name
    val provider = featureComponentProviders[type]
    if (provider != null) {
      return provider.invoke(featureHost)
    } else {
      // error throws an IllegalStateException, so a map without this key stops screen setup here.
      error("Expected a feature component provider for $type, but one did not exist.")
    }
  }
}
