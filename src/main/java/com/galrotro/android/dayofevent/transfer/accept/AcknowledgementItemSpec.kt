/*
 * Models each row of the acknowledgements list as a sealed set of variants, each exposing its
 * acknowledgement's id as the row's key.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

sealed interface AcknowledgementItemSpec {
    val key: String

    data class Implicit(
        val acknowledgement: Acknowledgement.Implicit,
    ) : AcknowledgementItemSpec {
        override val key: String
            get() = acknowledgement.id
    }

    /**
     * isAcknowledged drives the row's checked state, and showRequiredError marks a required row
     * that is still unchecked.
     */
    data class Explicit(
        val acknowledgement: Acknowledgement.Explicit,
        val isAcknowledged: Boolean,
        val showRequiredError: Boolean,
    ) : AcknowledgementItemSpec {
        override val key: String
            get() = acknowledgement.id
    }

    sealed class Error : AcknowledgementItemSpec {
    }
}
