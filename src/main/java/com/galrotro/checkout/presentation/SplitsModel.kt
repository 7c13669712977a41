/*
 * Pairs an Int value with an immutable list of Int options.
 */
package com.galrotro.checkout.presentation

import kotlinx.collections.immutable.ImmutableList

internal class SplitsModel(
    val options: ImmutableList<Int>,
    val value: Int,
) {
    companion object
}
