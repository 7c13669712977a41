package com.galrotro.android.search.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.galrotro.android.search.presentation.SearchProps
import com.galrotro.android.utilities.datetime.EventDateFormatter

/**
 * Restart lambda that re-invokes [SearchScreen] with the captured arguments.
 */
class `SearchScreenKt$$ExternalSyntheticLambda3`(
    @JvmField val `f$0`: SearchProps,
    @JvmField val `f$1`: EventDateFormatter.Impl,
    @JvmField val `f$2`: Function1<*, *>,
    @JvmField val `f$3`: Int,
    @JvmField val `f$4`: Function0<*>,
    @JvmField val `f$5`: Boolean,
    @JvmField val `f$6`: Modifier,
    @JvmField val `f$7`: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Re-runs SearchScreen with the arguments captured at the last call, so recomposition repeats
     * that call.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // The second argument's value is not read.
        o1 as Int
        // Bit 1 is forced on so the re-run composes instead of skipping, and the stored flags are
        // adjusted for reuse.
        val changedFlags = updateChangedFlags(`f$7` or 1)
        SearchScreen(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, composer, changedFlags)
        return Unit
    }
}
