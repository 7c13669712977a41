/*
 * A navigation destination with no data, so all of its instances compare equal.
 */
package com.galrotro.contract.navigation.destination

class AffirmPreApprovalNavDestination : AppDestination {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AffirmPreApprovalNavDestination
    }

    /**
     * The constant hash stays consistent with equals, which treats every instance alike.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String = "AffirmPreApprovalNavDestination(totalPrice=null)"
}
