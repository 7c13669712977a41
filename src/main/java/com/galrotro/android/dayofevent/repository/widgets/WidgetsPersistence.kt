package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistence
import com.galrotro.domain.common.model.widgets.WidgetsResponse

/**
 * The widgets responses stored on disk; WidgetsPersistenceImpl implements it.
 */
public interface WidgetsPersistence : DayOfEventPersistence<WidgetsResponse>
