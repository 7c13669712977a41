/*
 * Displays a single line of ticket text whose typeface, colour and size depend on which ticket
 * data it was given. Epoxy assigns the data, multiData, maxFontSizeOverride and colors props
 * first, then calls updateText. updateText picks one styling case, caps its size with the optional
 * override, and hides the text view when the resulting text is empty.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsSquareTicketSingleLineViewBinding
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.java.util.toColorIntOrNull
import kotlin.math.min

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class EventTicketsBarcodeSingleLineView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Inflated into this layout during construction, so binding.text already exists before any
     * prop is assigned or updateText runs.
     */
    val binding = SgeTicketsEventTicketsSquareTicketSingleLineViewBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    var data: TicketMeta? = null

    @set:ModelProp
    var multiData: List<TicketMeta>? = null

    @set:ModelProp
    var maxFontSizeOverride: Float? = null

    /**
     * Read only in the GATE case, but it must be assigned before updateText reaches that case,
     * because reading an unassigned lateinit throws.
     */
    @set:ModelProp
    lateinit var colors: Colors

    @AfterPropsSet
    fun updateText() {
        // Gate and level entries use the emphasized font; a list of entries or a single other entry use their own styles
        val fontData = when {
            // The cases are tried in order, so a GATE or LEVEL data entry wins even when multiData
            // is also set.
            data?.type == TicketMeta.Type.GATE -> {
                val text = data?.displayValue(resources)
                // Falls back to the theme colour when primaryText is null or toColorIntOrNull
                // yields null.
                val textColor = colors.primaryText?.toColorIntOrNull()
                    ?: binding.text.getThemeColorCompat(2130969738)
                FontData(text, 2131296262, textColor, 15f)
            }
            data?.type == TicketMeta.Type.LEVEL -> {
                val text = data?.displayValue(resources)
                // LEVEL ignores colors entirely and always takes its colour from the context
                // theme.
                FontData(text, 2131296262, context.getThemeColorCompat(2130969738), 15f)
            }
            // Reached when data is null or of another type; here any non-null data is ignored in
            // favour of the list.
            multiData != null -> {
                val text = multiData?.displayValue(context.resources)
                FontData(text, 2131296263, context.getThemeColorCompat(2130969740), 14f)
            }
            else -> {
                // Data may be null here, which leaves the text null.
                val text = data?.displayValue(resources)
                FontData(text, 2131296261, ContextCompat.getColor(context, 2131100349), 16f)
            }
        }

        val textView = binding.text
        textView.text = fontData.text
        textView.typeface = ResourcesCompat.getFont(textView.context, fontData.fontPath)
        textView.setTextColor(fontData.color)
        // Example: an override of 12 with a case size of 15 gives 12; an override of 20 gives 15;
        // no override gives 15. The value is in scaled pixels.
        textView.textSize = maxFontSizeOverride?.let { min(it, fontData.fontSize) } ?: fontData.fontSize
        // A null text is shown as empty, so the view is hidden in that case as well.
        textView.isVisible = textView.text.isNotEmpty()
    }

    data class FontData(
        val text: String?,
        @FontRes val fontPath: Int,
        @ColorInt val color: Int,
        val fontSize: Float
    )
}
