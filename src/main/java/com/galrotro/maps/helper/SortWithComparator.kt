/*
 * Wraps a comparator as a function that returns a sorted list. A `NoCopyArrayList` input is first
 * copied with `toList`, and `sortedWith` then returns a new list.
 */
package com.galrotro.maps.helper

import com.galrotro.maps.util.NoCopyArrayList

private class SortWithComparator(private val comparator: Comparator<Any>) : (List<Any>) -> List<Any> {
    override fun invoke(listings: List<Any>): List<Any> {
        val copiedListings = when (listings) {
            is NoCopyArrayList -> listings.toList()
            else -> listings
        }

        return copiedListings.sortedWith(comparator)
    }
}
