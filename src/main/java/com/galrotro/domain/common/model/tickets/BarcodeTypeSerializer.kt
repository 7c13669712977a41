/*
 * Binds BarcodeType to the shared nullable enum serializer, matching each entry's apiValue against
 * the incoming value; find yields null when nothing matches, and UNKNOWN is passed alongside.
 */
package com.galrotro.domain.common.model.tickets

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object BarcodeTypeSerializer : NullableApiEnumSerializer<BarcodeType>(
    { value -> BarcodeType.entries.find { barcodeType -> barcodeType.apiValue == value } },
    BarcodeType::class,
    BarcodeType.UNKNOWN,
)
