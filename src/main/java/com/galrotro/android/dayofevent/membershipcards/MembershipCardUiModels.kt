/*
 * Groups a header model, which may be null, with the async result for the full card model.
 * Equality and hashing are written out over both fields the way a data class would do them.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.presentation.Async

internal class MembershipCardUiModels(
    val headerUiModel: MembershipCardHeaderUiModel?,
    val uiModel: Async<MembershipCardUiModel, Throwable>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MembershipCardUiModels) return false

        if (headerUiModel != other.headerUiModel) return false
        if (uiModel != other.uiModel) return false

        return true
    }

    override fun hashCode(): Int {
        // A null header hashes as 0, and the multiplier 31 mixes in the second field, as data
        // classes do.
        var result = headerUiModel?.hashCode() ?: 0
        result = 31 * result + uiModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "MembershipCardUiModels(headerUiModel=$headerUiModel, uiModel=$uiModel)"
    }
}
