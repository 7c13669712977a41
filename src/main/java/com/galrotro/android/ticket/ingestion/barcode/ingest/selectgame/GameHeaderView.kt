/*
 * Declares the select-game list header as a LinearLayout with no props; GameHeaderViewModel_ fills
 * it from a layout when it builds it.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class GameHeaderView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : LinearLayout(context, attrs, defStyleAttr)
