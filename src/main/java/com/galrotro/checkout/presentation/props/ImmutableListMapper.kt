/*
 * Wraps list-to-immutable-list conversion as a function object that can be passed where a mapping
 * function is expected.
 */
package com.galrotro.checkout.presentation.props

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Suppress("UNUSED")
internal object ImmutableListMapper : (List<Any?>) -> ImmutableList<Any?> {
  override fun invoke(it: List<Any?>): ImmutableList<Any?> {
    return it.toImmutableList()
  }
}
