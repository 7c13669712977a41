/*
 * Connects the enum to the shared nullable-enum serializer, passing fromApiValue to turn strings
 * into constants and UNKNOWN as the value for null.
 */
package com.galrotro.api.model.performeringestion

import com.galrotro.domain.common.model.NullableApiEnumSerializer

object PerformerIngestionServiceSerializer : NullableApiEnumSerializer<PerformerIngestionService>(
    getEnumValue = PerformerIngestionService.Companion::fromApiValue,
    clazz = PerformerIngestionService::class,
    valueWhenNull = PerformerIngestionService.UNKNOWN
)
