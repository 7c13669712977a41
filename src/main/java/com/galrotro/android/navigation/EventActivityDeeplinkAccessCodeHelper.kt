/*
 * Declares how an event deeplink's access code is handled, plus callbacks that report whether that
 * code validated.
 */
package com.galrotro.android.navigation

import com.galrotro.api.model.codes.AppliedCode

interface EventActivityDeeplinkAccessCodeHelper {

    fun handleDeeplinkAccessCode(eventId: Long)

    interface AccessCodeHelperListener {

        fun onAccessCodeValidationSuccess(accessCode: AppliedCode)

        fun onAccessCodeValidationFailed(accessCode: String)
    }
}
