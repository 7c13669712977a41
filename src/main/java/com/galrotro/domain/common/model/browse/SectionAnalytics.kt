/*
 * Analytics fields for a section, where each field is optional and defaults to null.
 */
package com.galrotro.domain.common.model.browse

data class SectionAnalytics(
    val listKey: String? = null,
    val listStyleType: String? = null,
    val listTitle: String? = null,
    val modelName: String? = null,
    val modelVersion: String? = null,
)
