/*
 * Holds a list's current index, target index and current scroll offset.
 */
package com.dalrira.ballpark.tickets.ui

data class ListScrollState(
    val currentIndex: Int,
    val targetIndex: Int,
    val currentOffset: Int
)
