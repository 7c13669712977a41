/*
 * Holds one taxonomy entry read from snake_case JSON keys, and lists the wire names of its fields
 * as options.
 */
package com.galrotro.domain.common.model.taxonomy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing teamband_type_id falls back to 0; the two SEO fields accept null but have no default.
 */
@Serializable
public data class TaxonomyV2(
    public val name: String,
    @SerialName("constant_name")
    public val constantName: String,
    @SerialName("event_type")
    public val eventType: String,
    @SerialName("teamband_type_id")
    public val teambandTypeId: Int = 0,
    @SerialName("seo_event_type")
    public val seoEventType: String?,
    @SerialName("seo_event_title")
    public val seoEventTitle: String?,
) {
    // Serialized, but kept out of the constructor, copy, equals, hashCode and toString
    public val options: List<String> = Options.entries.map { it.value }

    /**
     * Entry order sets the order of options; teamband_type_id has no entry.
     */
    public enum class Options(public val value: String) {
        Name("name"),
        ConstantName("constant_name"),
        EventType("event_type"),
        SeoEventType("seo_event_type"),
        SeoEventTitle("seo_event_title"),
    }
}
