/*
 * Bundles what the tickets screen renders into one immutable value: the paginated feed output, the
 * transfer-accept state, the removed prompt and ingestion ids, and a user that may be null.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.api.model.AuthUser

data class MyTicketsViewModel(
    val output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    val transferAcceptModel: MyTicketsTransferAcceptController.Model,
    val removedPromptIds: Set<String>,
    val removedIngestionIds: Set<String>,
    val authUser: AuthUser?,
)
