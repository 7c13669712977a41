/*
 * Predicate that is true only when the given Option holds a value.
 */
package com.galrotro.android.ui.fragments

import arrow.core.Option

internal object AutocompleteOptionIsDefined : (Option<Any?>) -> Boolean {
  override fun invoke(it: Option<Any?>): Boolean {
      return it.isDefined()
  }
}
