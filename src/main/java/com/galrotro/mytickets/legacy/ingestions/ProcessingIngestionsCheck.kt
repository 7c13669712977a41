/*
 * Scans a response's content for any ingestion whose status is pending or processing, and writes
 * the answer into a boolean holder that the caller creates and reads afterwards.
 */
package com.galrotro.mytickets.legacy.ingestions

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentIngestion
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import kotlin.jvm.internal.Ref

internal class ProcessingIngestionsCheck(
    val hasProcessingIngestions: Ref.BooleanRef,
) : (MyTicketsBuzzfeedResponse) -> Unit {
    override fun invoke(response: MyTicketsBuzzfeedResponse) {
        response.data.data.content.forEach {
            // Once the flag is true, later items are skipped, so a later ingestion with another
            // status cannot reset it to false.
            if (!hasProcessingIngestions.element && it is MyTicketsBuzzfeedContentIngestion) {
                hasProcessingIngestions.element = when (it.data.status) {
                    MyTicketsBuzzfeedContentIngestion.Data.Status.PENDING -> true
                    MyTicketsBuzzfeedContentIngestion.Data.Status.PROCESSING -> true
                    else -> false
                }
            }
        }
    }
}
