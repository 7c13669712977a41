/*
 * Predicate over a pair that is true when the pair's first element, an Option, holds a value. The
 * second element is ignored.
 */
package com.galrotro.android.ui.fragments

import arrow.core.Option

internal object AutocompleteOnStartIsDefined : (Pair<Option<Any?>, Any?>) -> Boolean {
  override fun invoke(it: Pair<Option<Any?>, Any?>): Boolean {
      return it.first.isDefined()
  }
}
