package com.galrotro.retrofit

import com.galrotro.domain.common.model.ApiEnum

import java.lang.reflect.Type

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes [ApiEnum] parameters (query, path, field...) as their apiValue instead of the enum name.
 */
object ApiEnumConverterFactory : Converter.Factory() {

  override fun stringConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, String>? {
    // Other types return null, so Retrofit asks the next factory.
    if (type !is Class<*> || !ApiEnum::class.java.isAssignableFrom(type)) return null
    return Converter<ApiEnum<*>, String> { value -> value.apiValue }
  }
}
