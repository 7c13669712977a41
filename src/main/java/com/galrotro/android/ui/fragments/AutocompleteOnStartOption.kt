/*
 * Maps a pair to the Option in its first slot and discards the second element, so a stream of
 * pairs becomes a stream of options.
 */
package com.galrotro.android.ui.fragments

import arrow.core.Option

internal object AutocompleteOnStartOption : (Pair<Option<Any?>, Any?>) -> Option<Any?> {
  override fun invoke(cityLocationLocationSourceTuple2: Pair<Option<Any?>, Any?>): Option<Any?> {
      return cityLocationLocationSourceTuple2.first
  }
}
