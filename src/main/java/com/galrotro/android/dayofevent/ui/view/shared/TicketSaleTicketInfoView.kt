package com.galrotro.android.dayofevent.ui.view.shared

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Only subclasses can construct this view; no context or attributes are passed.
 */
@StabilityInferred
class TicketSaleTicketInfoView protected constructor() :
LinearLayoutCompat(null, null, 0)
