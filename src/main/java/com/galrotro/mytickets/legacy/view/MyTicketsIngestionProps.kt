/*
 * Immutable holder for what a ticket ingestion message shows: optional status, title, body and
 * file name, plus dismissibility.
 */
package com.galrotro.mytickets.legacy.view

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentIngestion

data class MyTicketsIngestionProps(
    val status: MyTicketsBuzzfeedContentIngestion.Data.Status?,
    val titleText: String?,
    val bodyText: String?,
    val fileName: String?,
    val isDismissible: Boolean,
)
