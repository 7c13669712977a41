package com.galrotro.retrofit

import java.lang.reflect.Type

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Encodes request bodies as JSON with [json], using the serializer registered for the body type.
 */
class KotlinSerializationConverterFactory(
  private val json: Json
) : Converter.Factory() {

  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<out Annotation>,
    methodAnnotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, RequestBody>? {
    // Resolved once per method; a type with no serializer throws here.
    val serializer = json.serializersModule.serializer(type)
    return Converter<Any?, RequestBody> { value ->
      json.encodeToString(serializer, value).toRequestBody(MEDIA_TYPE)
    }
  }

  private companion object {
    val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
  }
}
