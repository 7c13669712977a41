/*
 * Suspends until the Compose state holds a successful purchase and returns it; any other state is
 * skipped, so those states alone never end the wait.
 */
package com.galrotro.eventtickets.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.presentation.props.AsyncProps

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

suspend fun awaitPurchaseSuccess(propsState:MutableState<AsyncProps<TransactionPurchase, *>>):AsyncProps.Success<TransactionPurchase> {
  val propsFlow:Flow<AsyncProps<TransactionPurchase, *>> = snapshotFlow { propsState.value }
  // Returns at once if the current value is already a Success, since snapshotFlow emits it first.
  var result:AsyncProps.Success<TransactionPurchase> = propsFlow.filterIsInstance<AsyncProps.Success<TransactionPurchase>>().first()
  return result
}
