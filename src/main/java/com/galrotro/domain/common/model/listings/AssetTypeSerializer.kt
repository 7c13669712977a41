package com.galrotro.domain.common.model.listings

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object AssetTypeSerializer : NullableApiEnumSerializer<AssetType>(
    fromApiValue = { value ->
        AssetType.entries.firstOrNull { it.apiValue == value }
    },
    enumClass = AssetType::class,
    unknownValue = AssetType.UNKNOWN,
)
