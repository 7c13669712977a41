/*
 * Joins an ImmutableSet and an ImmutableList into one Pair unchanged.
 */
package com.galrotro.android.event.ui

import kotlin.Pair

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * Fallback for any classId other than 1 or 2.
 */
internal object EventPillControllerSubscribe61 : Function2<ImmutableSet<*>, ImmutableList<*>, Pair<ImmutableSet<*>, ImmutableList<*>>> {
  override fun invoke(
    t1: ImmutableSet<*>,
    t2: ImmutableList<*>,
  ): Pair<ImmutableSet<*>, ImmutableList<*>> = t1 to t2
}
