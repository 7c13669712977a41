/*
 * Bundles buzzfeed load state, transfer-accept model, removed ingestion IDs and user; data-class
 * equality makes models comparable by value.
 */
package com.galrotro.mytickets.legacy.mvp

import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.mytickets.legacy.MyTicketsTransferAcceptController
import com.galrotro.presentation.props.AsyncProps

data class MyTicketsViewModel(
    val buzzfeedProps: AsyncProps<*, *>,
    val transferAcceptModel: MyTicketsTransferAcceptController.Model,
    val removedIngestionIds: Set<String>,
    val authUser: AuthUser
)
