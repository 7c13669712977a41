/*
 * Calls either SectionHeader or TicketCarouselScrim again with a captured modifier and string;
 * classId, which is fixed by the constructor used, picks the target.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import com.galrotro.android.glowupticketscarousel.view.GlowupTicketsCarouselComposablesKt

/**
 * Restart block shared by two composables; [classId] selects which one is invoked again.
 */
class VenueEventsComposablesLambda8 private constructor(
    private val classId: Byte,
    private val modifier: Modifier,
    private val text: String
) : (Composer, Int) -> Unit {

    /**
     * A String-first argument order selects SectionHeader and stores title as text; a
     * Modifier-first order selects TicketCarouselScrim.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(title: String, modifier: Modifier, changed: Int) : this(0, modifier, title)

    @Suppress("UNUSED_PARAMETER")
    constructor(modifier: Modifier, text: String, changed: Int) : this(1, modifier, text)

    /**
     * Both targets receive the same fixed flags value, then the composer, modifier and text; the
     * incoming changed value is not used.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            0 -> VenueEventsComposablesKt.SectionHeader(
                RecomposeScopeImplKt.updateChangedFlags(1),
                composer,
                modifier,
                text
            )
            else -> GlowupTicketsCarouselComposablesKt.TicketCarouselScrim(
                RecomposeScopeImplKt.updateChangedFlags(1),
                composer,
                modifier,
                text
            )
        }
    }
}
