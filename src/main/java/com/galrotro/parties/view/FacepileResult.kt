/*
 * Holds an overflow count with a facepile list and gives it value semantics by hand: equals needs
 * both fields to match, and hashCode combines them with the usual multiplier of 31 so equal
 * results hash alike.
 */
package com.galrotro.parties.view

import kotlinx.collections.immutable.ImmutableList

class FacepileResult(val overflowCount: Int, val facepileList: ImmutableList<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacepileResult) return false
        if (facepileList != other.facepileList) return false
        if (overflowCount != other.overflowCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = facepileList.hashCode()
        result = 31 * result + overflowCount.hashCode()
        return result
    }

    override fun toString(): String = "FacepileResult(facepileList=$facepileList, overflowCount=$overflowCount)"
}
