package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger

/**
 * Adds no members beyond DayOfEventCachePurger.
 */
interface PdfRepository : DayOfEventCachePurger
