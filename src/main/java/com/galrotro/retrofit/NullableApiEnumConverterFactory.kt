package com.galrotro.retrofit

import com.galrotro.domain.common.model.NullableApiEnum

import java.lang.reflect.Type

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes [NullableApiEnum] parameters as their apiValue. A constant whose apiValue is null
 * converts to null, and Retrofit then leaves the parameter out.
 */
object NullableApiEnumConverterFactory : Converter.Factory() {

  override fun stringConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, String>? {
    if (type !is Class<*> || !NullableApiEnum::class.java.isAssignableFrom(type)) return null
    @Suppress("UNCHECKED_CAST")
    return Converter<NullableApiEnum<*>, String?> { value -> value.apiValue } as Converter<*, String>
  }
}
