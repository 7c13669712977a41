/*
 * Finds the AssetType whose apiValue equals the incoming value and passes UNKNOWN as the fallback.
 */
package com.galrotro.domain.common.model.listings

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object AssetTypeSerializer : NullableApiEnumSerializer<AssetType>(
    { value ->
        AssetType.entries.firstOrNull { it.apiValue == value }
    },
    AssetType::class,
    AssetType.UNKNOWN,
)
