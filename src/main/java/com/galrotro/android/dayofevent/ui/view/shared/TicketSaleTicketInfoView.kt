/*
 * A LinearLayoutCompat subclass with no members of its own; it only forwards context and
 * attributes, with default style attribute 0.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TicketSaleTicketInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
LinearLayoutCompat(context, attrs, 0)
