/*
 * Declares the closed set of events the incentive program details screen reacts to: status
 * updates, terms, enroll and browse clicks, enrollment results, error dismissal and screen
 * dismissal. Because the interface is sealed, a `when` over these messages can be exhaustive.
 */
package com.galrotro.android.incentiveprogram.presentation.details

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramEnrollmentResult
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus

sealed interface IncentiveProgramDetailsMessage {
    data class OnStatusChanged(val status: IncentiveProgramStatus?) : IncentiveProgramDetailsMessage
    data class OnTermsClicked(val url: String) : IncentiveProgramDetailsMessage
    data object OnEnrollClicked : IncentiveProgramDetailsMessage
    data class OnEnrollFinished(val result: IncentiveProgramEnrollmentResult) : IncentiveProgramDetailsMessage
    data object OnEnrollErrorDismissed : IncentiveProgramDetailsMessage
    /**
     * toString is overridden to return fixed text that includes a URL, though the object itself
     * holds no url field.
     */
    data object OnBrowseClicked : IncentiveProgramDetailsMessage {
        override fun toString(): String {
            return "OnBrowseClicked(url=exampleapp://list.example?tag=taxonomy_group&taxonomy_ids=1030000)"
        }
    }
    data object OnDismissed : IncentiveProgramDetailsMessage
}
