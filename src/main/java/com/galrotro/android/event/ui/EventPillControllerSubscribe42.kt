/*
 * Joins a Pair and an ImmutableList into a nested Pair, unchanged.
 */
package com.galrotro.android.event.ui

import kotlin.Pair

import kotlinx.collections.immutable.ImmutableList

/**
 * Picked by classId 1.
 */
internal object EventPillControllerSubscribe42 : Function2<Pair<*, *>, ImmutableList<*>, Pair<Pair<*, *>, ImmutableList<*>>> {
  override fun invoke(
    t1: Pair<*, *>,
    t2: ImmutableList<*>,
  ): Pair<Pair<*, *>, ImmutableList<*>> = t1 to t2
}
