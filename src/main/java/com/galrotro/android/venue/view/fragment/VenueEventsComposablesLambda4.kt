/*
 * Calls either SectionError or SpotifyOpenAppButton again with the modifier and callback captured
 * at construction; classId picks which one.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyOpenAppButtonKt

/**
 * Restart block shared by two composables; [classId] selects which one is invoked again.
 */
class VenueEventsComposablesLambda4 private constructor(
    private val classId: Byte,
    private val modifier: Modifier,
    private val action: Function0<*>
) : (Composer, Int) -> Unit {

    /**
     * Selects SectionError and stores onRetry as action. This constructor and the next take the
     * same types in a different order, and that order is what picks the branch.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(onRetry: Function0<*>, modifier: Modifier, changed: Int) : this(0, modifier, onRetry)

    @Suppress("UNUSED_PARAMETER")
    constructor(modifier: Modifier, onClick: Function0<*>, changed: Int) : this(1, modifier, onClick)

    /**
     * Both branches pass a fixed flags value first and the composer second, followed by modifier
     * and action; the caller's changed value is not used.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            0 -> VenueEventsComposablesKt.SectionError(
                RecomposeScopeImplKt.updateChangedFlags(7),
                composer,
                modifier,
                action
            )
            else -> SpotifyOpenAppButtonKt.SpotifyOpenAppButton(
                RecomposeScopeImplKt.updateChangedFlags(1),
                composer,
                modifier,
                action
            )
        }
    }
}
