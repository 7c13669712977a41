/*
 * Creates page view identifiers that survive state restoration. The owner version goes through
 * CommonSavedStateProvider with ids built from a key. The Compose version holds the id in saveable
 * state.
 */
package com.galrotro.domain.view.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.view.util.CommonSavedStateProvider
import com.galrotro.domain.view.util.UniqueFeatureViewIdentifierFactory

/**
 * With the default key, an owner class named Foo gets bundleFooUniquePageViewIdentifier and
 * dataFooUniquePageViewIdentifier. A second provider on the same owner needs its own key to avoid
 * reusing those ids.
 */
@JvmOverloads
public fun SavedStateRegistryOwner.uniquePageViewIdentifier(
  key: String = this::class.simpleName + "UniquePageViewIdentifier"
): CommonSavedStateProvider<PageViewId> =
  CommonSavedStateProvider(
    this,
    bundleId = "bundle$key",
    dataId = "data$key",
    provide = { with(PageViewId) { UniqueFeatureViewIdentifierFactory.create() } }
  )

@Composable
public fun uniquePageViewIdentifier(): MutableState<PageViewId> {
  // rememberSaveable runs the factory on first composition and restores the saved id afterwards,
  // so create() is not called again.
  return rememberSaveable {
    mutableStateOf(
      with(PageViewId) {
        UniqueFeatureViewIdentifierFactory.create()
      }
    )
  }
}
