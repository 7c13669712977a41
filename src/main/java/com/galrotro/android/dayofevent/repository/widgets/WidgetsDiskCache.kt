package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache

/**
 * Fixes the shared day-of-event disk cache to WidgetsResponse values.
 */
internal interface WidgetsDiskCache : DayOfEventDiskCache<WidgetsResponse>
