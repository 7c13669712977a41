/*
 * Widgets repository contract: the shared day-of-event repository specialized to content that
 * wraps a widgets response.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository
import com.galrotro.domain.common.model.widgets.WidgetsResponse

interface WidgetsRepository : DayOfEventRepository<DayOfEventData.Content<WidgetsResponse>>
