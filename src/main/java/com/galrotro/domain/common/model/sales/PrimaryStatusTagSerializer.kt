/*
 * Deserializes PrimaryStatusTag by giving the nullable base serializer a lookup that returns the
 * entry with an equal apiValue or null, plus UNKNOWN.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.NullableApiEnumSerializer

public object PrimaryStatusTagSerializer : NullableApiEnumSerializer<PrimaryStatusTag>(
    { apiValue: String ->
        PrimaryStatusTag.entries.firstOrNull { primaryStatusTag ->
            primaryStatusTag.apiValue == apiValue
        }
    },
    PrimaryStatusTag::class,
    PrimaryStatusTag.UNKNOWN,
)
