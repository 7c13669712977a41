/*
 * Retrofit asks this factory when it turns a parameter into a string, and it answers only for
 * StringValue types.
 */
package com.galrotro.retrofit

import com.galrotro.domain.common.constraint.StringValue

import java.lang.reflect.Type

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes [StringValue] parameters as their underlying string.
 */
object StringValueConverterFactory : Converter.Factory() {

  override fun stringConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, String>? {
    // Any class that implements StringValue matches. Every other type gets null, so the next
    // factory is asked.
    if (type !is Class<*> || !StringValue::class.java.isAssignableFrom(type)) return null
    return Converter<StringValue, String> { value -> value.value }
  }
}
