/*
 * Describes two shapes of a performer agenda view variant, which kotlinx.serialization picks
 * between by their class discriminator values. "off" carries nothing, and "on" carries taxonomy
 * lists and a distance. Each list field is routed through CommaDelimitedStringListSerializer
 * instead of the default list serializer.
 */
package com.galrotro.experimentation.data.model

import com.galrotro.experimentation.data.serialization.CommaDelimitedStringListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface EppoPerformerAgendaViewVariant : EppoVariant {

    /**
     * Declared as a data object, so decoding "off" yields the one shared instance and equality
     * checks against Off hold.
     */
    @Serializable
    @SerialName("off")
    data object Off : EppoPerformerAgendaViewVariant

    /**
     * The first four list keys and nearby_distance have no default, so decoding fails when any of
     * them is absent. The last four fall back to emptyList() when missing. nearbyDistance is kept
     * as a raw string and is not parsed here.
     */
    @Serializable
    @SerialName("on")
    data class On(
        @SerialName("eligible_taxonomies")
        @Serializable(with = CommaDelimitedStringListSerializer::class)
        val eligibleTaxonomies: List<String>,
        @SerialName("performer_image_eligible_taxonomies")
        @Serializable(with = CommaDelimitedStringListSerializer::class)
        val performerImageEligibleTaxonomies: List<String>,
        @SerialName("nearby_distance")
        val nearbyDistance: String,
        @SerialName("disallowed_opponent_filtering_taxonomies")
        @Serializable(with = CommaDelimitedStringListSerializer::class)
        val disallowedOpponentFilteringTaxonomies: List<String>,
        @SerialName("postseason_tab_taxonomies")
        @Serializable(with = CommaDelimitedStringListSerializer::class)
        val postseasonTabTaxonomies: List<String>,
        @SerialName("opponents_aggregation_taxonomies")
        @Serializable(with = CommaDelimitedStringListSerializer::class)
        val opponentAggregationTaxonomies: List<String> = emptyList(),
        @SerialName("event_row_matchup_image_taxonomies")
        @Serializable(with = CommaDelimitedStringListSerializer::class)
        val eventRowMatchupImageTaxonomies: List<String> = emptyList(),
        @SerialName("circular_opponent_logos_taxonomies")
        @Serializable(with = CommaDelimitedStringListSerializer::class)
        val circularOpponentLogosTaxonomies: List<String> = emptyList(),
        @SerialName("opponent_short_name_taxonomies")
        @Serializable(with = CommaDelimitedStringListSerializer::class)
        val opponentShortNameTaxonomies: List<String> = emptyList()
    ) : EppoPerformerAgendaViewVariant
}
