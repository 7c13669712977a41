/*
 * Bridges the notification hub receipt store into the browse message loop, turning each change in
 * whether a notification was received into an OnHubNotificationReceiptChanged message.
 */
package com.galrotro.tracking.core.domain

import com.galrotro.android.browse.presentation.BrowseEffects
import com.galrotro.android.browse.presentation.Message
import com.galrotro.android.notificationhub.data.store.SharedPreferencesNotificationHubReceiptStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The cast throws unless the store is the SharedPreferences implementation. distinctUntilChanged
 * drops repeated equal values, and launchIn returns a Job that runs in scope until cancelled.
 */
internal fun BrowseEffects.observeHubNotificationReceipt(
  scope: CoroutineScope,
  dispatch: (Message) -> Unit,
): Job = (notificationHubReceiptStore as SharedPreferencesNotificationHubReceiptStore).hasReceivedNotification
  .distinctUntilChanged()
  .onEach { dispatch(Message.OnHubNotificationReceiptChanged(it)) }
  .launchIn(scope)
