/*
 * Describes the header image of a listing card, which is either a matchup of two teams or a single
 * performer image. Matchup defines its own equality, so two instances built from the same four
 * values compare equal.
 */
package com.galrotro.android.sellactivitylist.presentation.props

sealed interface EventImage {
    // Constructor order differs from the property order used by equals, hashCode and toString.
    class Matchup(
        val homeTeamBackgroundColor: Long,
        val awayTeamBackgroundColor: Long,
        val homeTeamLogoUrl: String,
        val awayTeamLogoUrl: String,
    ) : EventImage {
        /**
         * Two matchups are equal only when both logo URLs and both background colors match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Matchup) return false
            return homeTeamLogoUrl == other.homeTeamLogoUrl &&
                homeTeamBackgroundColor == other.homeTeamBackgroundColor &&
                awayTeamLogoUrl == other.awayTeamLogoUrl &&
                awayTeamBackgroundColor == other.awayTeamBackgroundColor
        }

        /**
         * Hashes the same four values that equals compares, multiplying by 31 at each step, so
         * equal matchups always get equal hash codes.
         */
        override fun hashCode(): Int {
            var result = homeTeamLogoUrl.hashCode()
            result = result * 31 + homeTeamBackgroundColor.hashCode()
            result = result * 31 + awayTeamLogoUrl.hashCode()
            result = result * 31 + awayTeamBackgroundColor.hashCode()
            return result
        }

        override fun toString(): String =
            "Matchup(homeTeamLogoUrl=$homeTeamLogoUrl, homeTeamBackgroundColor=$homeTeamBackgroundColor, " +
                "awayTeamLogoUrl=$awayTeamLogoUrl, awayTeamBackgroundColor=$awayTeamBackgroundColor)"
    }

    /**
     * A data class, so equality, hashing and toString all come from its single image URL.
     */
    data class Performer(
        val performerImageUrl: String,
    ) : EventImage
}
