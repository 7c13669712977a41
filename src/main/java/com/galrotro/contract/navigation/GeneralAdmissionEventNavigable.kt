package com.galrotro.contract.navigation

import com.galrotro.domain.common.model.event.Event

/**
 * Opens the general admission screen of an event.
 */
interface GeneralAdmissionEventNavigable {
    fun navigateToGeneralAdmissionEvent(event: Event, accessCode: String?, isHiddenEvent: Boolean)
}
