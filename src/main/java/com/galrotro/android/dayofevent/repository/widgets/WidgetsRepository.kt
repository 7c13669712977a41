package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository

/**
 * Adds nothing to the shared repository contract beyond fixing the type to WidgetsResponse.
 */
interface WidgetsRepository : DayOfEventRepository<WidgetsResponse>
