/*
 * Builds the variant mapper from its five per-experiment mappers and feeds it three inputs through
 * mapEppoToCanonicalizedVariant: a decoded agenda-view payload, the agenda-view off value and a
 * boolean variant.
 */
package com.galrotro.experimentation.data.mapper

import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.data.model.EppoBooleanVariant
import com.galrotro.experimentation.data.model.EppoPerformerAgendaViewVariant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The remote agenda-view payload is decoded (comma-delimited taxonomy lists, distance as text)
 * and mapped to the variant the performer screen reads.
 */
class EppoVariantMapperTest {

    private val mapper = EppoVariantMapper(
        EppoHybridMapsVariantMapper(),
        EppoPerformerAgendaViewVariantMapper(),
        EppoEventMapModeVariantMapper(),
        EppoDatadogConfigurationVariantMapper(),
        EppoOntarioPriceCapBannerVariantMapper(),
    )

    @Test
    fun agendaViewPayloadMapsToCanonicalVariant() {
        // The lists arrive as "nba, nhl" with a space, an empty string, and "nfl,ncaa_football"
        // with no space; the distance arrives as "50".
        val payload = """
            {
              "eligible_taxonomies": "nba, nhl",
              "performer_image_eligible_taxonomies": "mlb",
              "nearby_distance": "50",
              "disallowed_opponent_filtering_taxonomies": "",
              "postseason_tab_taxonomies": "nfl,ncaa_football"
            }
        """.trimIndent()
        // The payload is decoded with the On variant's own serializer, so it needs no type tag.
        val remote = Json.decodeFromString(EppoPerformerAgendaViewVariant.On.serializer(), payload)

        val variant = mapper.mapEppoToCanonicalizedVariant(remote)

        // "nba, nhl" comes back as two trimmed names, the empty string as an empty list and "50"
        // as the number 50. The performer image key fills showOpponentLogoTaxonomies, and the four
        // lists absent from the payload come back empty.
        assertEquals(
            Experiment.PerformerAgendaView.Variant.AgendaView(
                eligibleTaxonomies = listOf("nba", "nhl"),
                showOpponentLogoTaxonomies = listOf("mlb"),
                nearbyDistance = 50,
                disallowedOpponentFilteringTaxonomies = emptyList(),
                postseasonTabTaxonomies = listOf("nfl", "ncaa_football"),
                opponentAggregationTaxonomies = emptyList(),
                eventRowMatchupImageTaxonomies = emptyList(),
                circularOpponentLogosTaxonomies = emptyList(),
                opponentShortNameTaxonomies = emptyList(),
            ),
            variant,
        )
    }

    @Test
    fun offAndBooleanVariantsMapDirectly() {
        // Off carries no payload and maps to the traditional variant.
        assertEquals(
            Experiment.PerformerAgendaView.Variant.Traditional,
            mapper.mapEppoToCanonicalizedVariant(EppoPerformerAgendaViewVariant.Off),
        )
        assertEquals(
            Experiment.BooleanVariant(true),
            mapper.mapEppoToCanonicalizedVariant(EppoBooleanVariant(true)),
        )
    }
}
