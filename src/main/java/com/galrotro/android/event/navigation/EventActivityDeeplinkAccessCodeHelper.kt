/*
 * Declares how an event screen starts access-code validation for an event and gets back either a
 * failure message or the applied code.
 */
package com.galrotro.android.event.navigation

import com.galrotro.api.model.codes.AppliedCode

interface EventActivityDeeplinkAccessCodeHelper {

    fun handleDeeplinkAccessCode(eventId: Long)

    interface AccessCodeHelperListener {
        fun onAccessCodeValidationFailed(message: String)
        fun onAccessCodeValidationSuccess(appliedCode: AppliedCode)
    }
}
