/*
 * Inputs to PriceHistogram: chart points plus active seekbar min and max.
 */
package com.galrotro.pricegraph

import kotlinx.collections.immutable.ImmutableList

data class PriceHistogramProps(val points: ImmutableList<HistogramPoint>, val activeMin: Double, val activeMax: Double)
