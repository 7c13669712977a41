/*
 * Describes navigation to the tabbed screen, with the target tab fixed at DISCOVERY and the source
 * tab fixed at MY_TICKETS. Equality, hashing and the string form are written by hand over those
 * two tabs, so any two instances compare equal.
 */
package com.galrotro.contract.navigation.destination

class TabbedNavDestination : AppDestination {
    val toTab: Tab = Tab.DISCOVERY
    val fromTab: Tab = Tab.MY_TICKETS

    enum class Tab {
        DISCOVERY,
        SEARCH,
        MY_TICKETS,
        TRACKING,
        SETTINGS,
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabbedNavDestination) return false

        if (toTab != other.toTab) return false
        if (fromTab != other.fromTab) return false

        return true
    }

    /**
     * Combines both tab hashes with the usual multiplier of 31, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = toTab.hashCode()
        result = 31 * result + fromTab.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabbedNavDestination(toTab=$toTab, fromTab=$fromTab)"
    }
}
