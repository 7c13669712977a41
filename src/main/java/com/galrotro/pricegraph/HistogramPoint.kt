/*
 * Holds one histogram point as Float x and y coordinates, with data-class value equality.
 */
package com.galrotro.pricegraph

data class HistogramPoint(
    val x: Float,
    val y: Float,
)
