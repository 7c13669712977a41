/*
 * Describes what one matchup tile shows: a logo with an optional background color, or a
 * placeholder.
 */
package com.galrotro.android.design.compose.component.performer

sealed interface MatchupImageProps {
    data class Logo(val logoUrl: String, val backgroundColor: Long?) : MatchupImageProps
    data object Placeholder : MatchupImageProps
}
