package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.domain.common.model.widgets.WidgetsResponse

/**
 * Fetches an event's widgets for the legacy widgets repository; LegacyWidgetsApiImpl implements it
 * over the rally widgets repository.
 */
public interface LegacyWidgetsApi : DayOfEventApi<WidgetsResponse>
