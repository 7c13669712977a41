/*
 * Holds the arguments of one SearchScreen call and repeats that call whenever invoke runs. The
 * callback fields are cast back to their function types before the call.
 */
package com.galrotro.android.search.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.android.search.core.model.SearchResultProps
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
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Only the first seven fields are passed on; `f$7` is not used by invoke.
        SearchScreen(`f$0`, `f$1`, `f$2` as (SearchResultProps) -> Unit, `f$3`, `f$4` as (() -> Unit)?, `f$5`, `f$6`)
    }
}
