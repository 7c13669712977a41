package com.galrotro.event.data.service

import com.galrotro.event.core.domain.GetEventPageForPerformer
import com.galrotro.event.core.domain.GetEventPageForPerformerNearLocation
import com.galrotro.event.core.repository.EventRepository

import dev.zacsweers.metro.Inject

/**
 * One instance serves both page lookups; EventBindingModule binds each interface to it.
 */
@Inject
public class EventService(
    private val eventRepository: EventRepository,
) : GetEventPageForPerformer, GetEventPageForPerformerNearLocation
