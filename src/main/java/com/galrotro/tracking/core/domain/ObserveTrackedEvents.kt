package com.galrotro.tracking.core.domain

import com.galrotro.android.browse.presentation.BrowseEffects
import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Returns a Job bound to scope without waiting for emissions. Both casts throw unless
 * TrackingService holds the GalroTro event repository.
 */
internal suspend fun BrowseEffects.observeTrackedEvents(
  scope: CoroutineScope,
  dispatch: (Message) -> Unit,
): Job = ((observeTrackedEventsLogic as TrackingService)
  .eventTrackingRepository as GalroTroEventTrackingRepository)
  .observeTrackedEventIds()
  .onEach { ids -> dispatch(Message.OnTrackedEventsChanged(ids.mapNotNull { it.toLegacyEventIdOrNull() }.toSet())) }
  .launchIn(scope)

/**
 * Declares no members, so implementing it adds no required methods.
 */
interface ObserveTrackedEvents
