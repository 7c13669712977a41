/*
 * Lists the four states a ticket upload can be in: pending, in flight, completed or error.
 */
package com.galrotro.android.dayofevent.ingestions

enum class TicketUploadStatus {
    PENDING,
    IN_FLIGHT,
    COMPLETED,
    ERROR,
}
