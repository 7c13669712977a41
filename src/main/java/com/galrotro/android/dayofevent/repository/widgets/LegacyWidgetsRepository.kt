package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger

/**
 * Adds no members beyond those inherited from DayOfEventCachePurger.
 */
public interface LegacyWidgetsRepository : DayOfEventCachePurger
