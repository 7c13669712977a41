package com.galrotro.android.event.presales

import com.galrotro.api.model.request.RequestState

/**
 * Input for RemediationAccessCodeEntry. PENDING and IN_FLIGHT disable both the field and its
 * button, and ERROR shows errorMessage.
 */
data class RemediationAccessCodeEntryProps(
    /*
     * The currently applied access code: while it is shown in the field, the user can remove it.
     */
    val currentCode: String?,
    /*
     * The access code to display in the field. When this changes to a non-empty value,
     * the text field is updated to display it.
     */
    val submittedCode: String?,
    /*
     * Request state of submission of submittedCode
     */
    val requestState: RequestState?,
    /*
     * An error, if the request failed to be submitted.
     */
    val errorMessage: String?
)
