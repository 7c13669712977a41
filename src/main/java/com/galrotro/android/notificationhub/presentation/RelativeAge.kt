/*
 * Value type for an age given as a count of minutes, hours or days. Two instances are equal
 * exactly when both count and unit match.
 */
package com.galrotro.android.notificationhub.presentation

public class RelativeAge(public val count: Int, public val unit: Unit) {

    /**
     * Inside this class, Unit means this enum, not kotlin.Unit.
     */
    public enum class Unit {
        MINUTES,
        HOURS,
        DAYS,
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelativeAge) return false

        if (count != other.count) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }

    override fun toString(): String {
        return "RelativeAge(count=$count, unit=$unit)"
    }
}
