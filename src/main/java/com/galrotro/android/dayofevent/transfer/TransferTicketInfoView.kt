/*
 * Declares a LinearLayoutCompat subclass with no behavior of its own; @JvmOverloads generates the
 * context-only and context-plus-attributes constructors that layout inflation needs.
 */
package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

class TransferTicketInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs, 0)
