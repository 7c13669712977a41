/*
 * Serializable holder whose only field defaults to Unit.
 */
package com.galrotro.domain.common.model.mytickets

import kotlinx.serialization.Serializable

@Serializable
data class MyTicketsBuzzfeedInput(val x: Unit = Unit)
