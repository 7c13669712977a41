package com.galrotro.android.datadog

import com.datadog.android.rum.tracking.ComponentPredicate
import com.galrotro.android.contract.RumScreen

/**
 * Tells the Datadog SDK which activities & fragments count as RUM "Views" (screens),
 * and what name to use for each. Only components that are a [RumScreen] are accepted.
 *
 * `getViewName` returns null when the screen has no RumViewName.
 */
class RumScreenPredicate<T : Any> : ComponentPredicate<T> {
  override fun accept(component: T): Boolean {
    // Components that don't implement RumScreen are not tracked as views.
    return component is RumScreen
  }

  override fun getViewName(component: T): String? {
    // Null both for non-RumScreen components and for screens without a rumViewName.
    return (component as? RumScreen)?.rumViewName?.value
  }
}
