/*
 * Retrofit asks this factory when it turns a parameter into a string, and it answers only for
 * Date.
 */
package com.galrotro.retrofit

import com.galrotro.android.json.ApiDateMapper

import java.lang.reflect.Type
import java.util.Date

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes [Date] parameters in the API's date time format (see [ApiDateMapper.toApiString]).
 */
class GalroTroDateConverterFactory : Converter.Factory() {

  override fun stringConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, String>? {
    // The class must match exactly, so a Date subclass gets null and Retrofit tries the next
    // factory.
    if (type != Date::class.java) return null
    return Converter<Date, String> { value -> ApiDateMapper.toApiString(value) }
  }
}
