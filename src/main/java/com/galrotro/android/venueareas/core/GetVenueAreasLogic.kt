/*
 * Turns an event and its venue config into a venue-areas assignment. Ineligible events and venues
 * give null. Configured areas with a valid hex color get derived palettes and are mapped onto map
 * sections. The on or off decision comes from a development-flag override or, failing that, from
 * an experiment. The experiment is chosen from a routing JSON flag that lists experiments and
 * exclusions: the first experiment sharing a taxonomy with the event wins, and its flag payload
 * must carry a boolean enabled value.
 */
package com.galrotro.android.venueareas.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.MapKey
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.core.model.RuntimeJsonFlag
import com.galrotro.experimentation.core.repository.DevelopmentFlagRepository
import com.galrotro.experimentation.data.repository.DevelopmentFlagRepositoryImpl
import com.galrotro.experimentation.view.SgExperimentation

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/**
 * Decides per event whether venue areas apply and returns the venue-area data.
 */
public interface GetVenueAreasLogic {

    public class Impl(
        public val developmentFlagRepository: DevelopmentFlagRepository,
    ) : GetVenueAreasLogic {
        /**
         * Returns null at any eligibility gate, when no area has a valid color, when no section
         * resolves to an area, or when no experiment is allocated. The override is checked before
         * allocatedExperimentFor runs, so when it is set, event, performer and venue exclusions
         * are not applied.
         */
        public suspend operator fun invoke(event: Event, venueConfig: VenueConfig): VenueAreasAssignment? {
            if (event.type in ANCILLARY_EVENT_TYPES) return null
            if (event.isGeneralAdmission) return null
            if (venueConfig.mapConfig?.isZoneMap == true) return null
            val venueName = venueConfig.venueAreas ?: return null

            // Areas keyed by id, highest priority first; areas without a valid hex color are skipped.
            val byAreaId = venueName.areas?.values
                ?.mapNotNull { venueAreaJson ->
                    val hex = venueAreaJson.color?.takeIf { HEX_COLOR.matches(it) }
                        ?: return@mapNotNull null

                    // Drops the first character and parses the rest as hex, so a six-digit value
                    // such as "#1A2B3C" gives 0x1A2B3C. Its alpha byte is zero, which is why fill
                    // ORs in 0xFF000000 to make the color opaque.
                    val rgb = hex.substring(1).toInt(16)
                    VenueArea(
                        id = venueAreaJson.id,
                        label = venueAreaJson.label,
                        priority = venueAreaJson.priority,
                        isPremium = venueAreaJson.typeKeys.contains("club"),
                        palette = VenueAreaPalette(
                            fill = rgb or 0xFF000000.toInt(),
                            fillDetail = rgb.adjustOklch(-0.05, 0.67),
                            selected = rgb.adjustOklch(0.08, 1.7),
                            label = rgb.adjustOklch(0.34, 2.35),
                            listing = rgb.adjustOklch(0.17, 2.35),
                            seat = rgb.adjustOklch(0.05, 1.0),
                        ),
                    )
                }
                ?.sortedByDescending { it.priority }
                ?.associateBy { it.id }
                ?.takeIf { it.isNotEmpty() }
                ?: return null

            // Each section maps to the first of its area ids that is known.
            val sectionToArea = venueName.bySection.entries
                .mapNotNull { (mapKey, raw) ->
                    val section = MapKey
                        .fromRawString(mapKey)
                        ?.section
                        ?: return@mapNotNull null
                    // The ids in raw are tried in order and the first one present in byAreaId
                    // wins. Sections with an unparsable map key or no known id are dropped, and if
                    // two keys parse to the same section, toMap keeps the later one.
                    val area = raw
                        .firstNotNullOfOrNull { id -> byAreaId[id] }
                        ?: return@mapNotNull null

                    section to area
                }
                .toMap()

            val areas = VenueAreas(
                byAreaId.values.toList(),
                sectionToArea
            )
            // This is empty when every section was dropped, even though valid areas exist.
            if (areas.areaBySection.isEmpty()) return null

            (developmentFlagRepository as DevelopmentFlagRepositoryImpl)
                .developmentFlagAssignments[DevelopmentFlag.VENUE_AREAS_OVERRIDE]
                ?.let { override ->
                    return VenueAreasAssignment(override, areas)
                }

            // With no allocated experiment there is no assignment at all, rather than a disabled
            // one.
            val experiment = allocatedExperimentFor(event)
                ?: return null

            // The assignment is enabled only when the resolved payload has enabled set to true. A
            // missing, string or false value gives a disabled assignment that still carries the
            // areas.
            return VenueAreasAssignment(
                enabled(
                    SgExperimentation.propsFlow.value.resolveRuntimeJsonFlag(experiment.flag)
                ) == true,
                areas,
            )
        }

        /**
         * Returns the first experiment whose taxonomies match the event, unless the event, its primary
         * performer or its venue is excluded. The experiment is only returned when its flag carries an
         * `enabled` value.
         */
        public suspend fun allocatedExperimentFor(
            event: Event
        ): VenueAreasExperiment? {
            // Called before propsFlow.value is read here; both the routing flag and the chosen
            // experiment's flag are read from it afterwards.
            SgExperimentation.invoke()
            val routing = SgExperimentation.propsFlow.value.peekRuntimeJsonFlag(
                VenueAreasExperiments.routingFlag
            )
            // A missing or non-object routing payload leaves exclusions null and the experiment
            // list empty, so the taxonomy match below returns null.
            val exclusions = routing?.get("exclusions") as? JsonObject
            val experimentList = (routing?.get("experiments") as? JsonArray ?: emptyList<JsonElement>())
                .mapNotNull { element ->
                    val experimentJson = element as? JsonObject ?: return@mapNotNull null

                    // The flag is either a plain string or an object with a per-platform name.
                    val flagName = when (val flagJson = experimentJson["flag"]) {
                        is JsonPrimitive -> flagJson.takeIf { it.isString }?.content
                        is JsonObject -> (flagJson["android"] as? JsonPrimitive)?.takeIf { it.isString }?.content
                        is JsonArray, null -> null
                    }

                    // An absent or empty flag name drops the experiment.
                    val flag = if (!flagName.isNullOrEmpty()) {
                        val scopeJson = experimentJson["subject_scope"]
                        // A missing subject_scope defaults to the device user id. A present but
                        // non-string or unrecognised scope gives null and drops the experiment.
                        val subjectScope: Experiment.SubjectKeyType? = if (scopeJson == null) {
                            Experiment.SubjectKeyType.DeviceUserId
                        } else {
                            when ((scopeJson as? JsonPrimitive)?.takeIf { it.isString }?.content) {
                                "sixpack" -> Experiment.SubjectKeyType.DeviceUserId
                                "user" -> Experiment.SubjectKeyType.UserId
                                else -> null
                            }
                        }
                        subjectScope?.let { RuntimeJsonFlag(flagName, it) }
                    } else {
                        null
                    }
                        ?: return@mapNotNull null

                    val taxonomies = VenueAreasExperiments.toIds(experimentJson["taxonomies"])
                    // Experiments without taxonomy ids are dropped because they could never match
                    // an event.
                    if (taxonomies.isNotEmpty()) VenueAreasExperiment(flag, taxonomies) else null
                }
            val excludedEventIds = VenueAreasExperiments.toIds(exclusions?.get("events"))
            val excludedPerformerIds = VenueAreasExperiments.toIds(exclusions?.get("performers"))
            val excludedVenueIds = VenueAreasExperiments.toIds(exclusions?.get("venues"))
            val experiments = VenueAreasExperiments(
                ArrayList(experimentList),
                excludedEventIds,
                excludedPerformerIds,
                excludedVenueIds,
            )

            // Ids are compared as strings against the output of toIds. A null performer or venue
            // id never matches, so such events are not excluded by that check.
            if (event.id.toString() in excludedEventIds) {
                return null
            }

            if (event.primaryPerformerId?.toString() in excludedPerformerIds) {
                return null
            }

            if (event.venueId?.toString() in excludedVenueIds) {
                return null
            }

            val eventTaxonomies = event.taxonomies
                .map { eventTaxonomy -> eventTaxonomy.id.toString() }
                .toSet()

            // Routing order decides ties. For example, event taxonomies {1, 5} pick an earlier
            // experiment listing [5, 9] over a later one listing [1].
            val experiment = experiments.experiments
                .firstOrNull { nextExperiment -> nextExperiment.taxonomies.any { it in eventTaxonomies } }
                ?: return null

            val variant = SgExperimentation.propsFlow.value.peekRuntimeJsonFlag(experiment.flag)
            // The experiment is returned whether enabled is true or false; only a payload without
            // a boolean enabled gives null. Invoke then resolves the flag again to read the actual
            // value.
            return experiment.takeIf {
                enabled(variant) != null
            }
        }

        public companion object {
            /**
             * Event types for which invoke always returns null.
             */
            @JvmField
            public val ANCILLARY_EVENT_TYPES: Set<String> = setOf(
                "parking",
                "suite",
                "club_passes",
                "addon",
                "stadium_tours",
            )

            /** Reads the non-string boolean `enabled` field of a flag payload. */
            @JvmStatic
            public fun enabled(json: JsonObject?): Boolean? =
                (json?.get("enabled") as? JsonPrimitive)
                    ?.takeUnless { it.isString }
                    ?.booleanOrNull
        }
    }
}
