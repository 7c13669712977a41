/*
 * Maps support entry points to API strings; SupportSourceSerializer decodes them through
 * getEnumForValue.
 */
package com.galrotro.domain.common.model.support

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

/**
 * Represents where a customer entered the support flow journey
 */
@Serializable(with = SupportSourceSerializer::class)
enum class SupportSource(override val apiValue: String?) : NullableApiEnum<SupportSource> {
  SETTINGS("account_settings"),
  UNKNOWN(null),
  ;

  companion object {
    /**
     * Null or unmatched strings return null; UNKNOWN is never returned here, because its null
     * apiValue cannot equal a non-null value.
     */
    fun getEnumForValue(value: String?) = value?.let {
      SupportSource.entries.find {
        it.apiValue == value
      }
    }
  }
}
