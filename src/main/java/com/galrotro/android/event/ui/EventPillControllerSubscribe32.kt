/*
 * Joins a Triple and an ImmutableList into a single Pair without changing either value.
 */
package com.galrotro.android.event.ui

import kotlin.Pair
import kotlin.Triple

import kotlinx.collections.immutable.ImmutableList

/**
 * Picked by classId 2.
 */
internal object EventPillControllerSubscribe32 : Function2<Triple<*, *, *>, ImmutableList<*>, Pair<Triple<*, *, *>, ImmutableList<*>>> {
  override fun invoke(
    t1: Triple<*, *, *>,
    t2: ImmutableList<*>,
  ): Pair<Triple<*, *, *>, ImmutableList<*>> = t1 to t2
}
