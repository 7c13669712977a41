package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository
import com.galrotro.domain.common.model.widgets.WidgetsResponse

/**
 * The legacy widgets repository: loads and observes an event's widgets, cached per event id, and
 * purges the cached events that are no longer upcoming.
 */
public interface LegacyWidgetsRepository : DayOfEventRepository<DayOfEventData.Content<WidgetsResponse>>
