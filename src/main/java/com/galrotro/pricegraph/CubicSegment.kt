/*
 * Holds the two control points and end point of one cubic curve segment, with no start point of
 * its own.
 */
package com.galrotro.pricegraph

import androidx.compose.ui.geometry.Offset

data class CubicSegment(
    val cp1: Offset,
    val cp2: Offset,
    val end: Offset,
)
