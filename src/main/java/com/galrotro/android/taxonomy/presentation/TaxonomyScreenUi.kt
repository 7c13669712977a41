package com.galrotro.android.taxonomy.presentation

import com.galrotro.domain.common.model.taxonomy.TaxonomyV2

/**
 * One taxonomy as the debug screen shows it; the id is looked up through constantNameToIdsMap.
 */
data class TaxonomyScreenUi(
    val name: String,
    val constantName: String,
    val eventType: String,
    val teambandTypeId: Int,
    val seoEventType: String?,
    val seoEventTitle: String?,
)

fun TaxonomyV2.toUi(): TaxonomyScreenUi = TaxonomyScreenUi(
    name = name,
    constantName = constantName,
    eventType = eventType,
    teambandTypeId = teambandTypeId,
    seoEventType = seoEventType,
    seoEventTitle = seoEventTitle,
)
