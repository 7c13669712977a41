/*
 * Each converter Retrofit asks for is handed to one of two wrapped factories. The Lenient choice
 * is made per service method, when Retrofit builds that method's response converter.
 */
package com.galrotro.retrofit

import com.galrotro.android.json.Lenient

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Decodes responses of service methods marked [Lenient] with [lenientDelegate], and everything
 * else with [delegate].
 */
class LenientConverterFactory(
  private val delegate: Converter.Factory,
  private val lenientDelegate: Converter.Factory
) : Converter.Factory() {

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? {
    // For response bodies Retrofit passes the method annotations.
    val factory = if (annotations.any { it is Lenient }) lenientDelegate else delegate
    // A null from the chosen factory is returned unchanged, so Retrofit moves on to its next
    // factory.
    return factory.responseBodyConverter(type, annotations, retrofit)
  }

  /**
   * Request bodies and string parameters always go to delegate; Lenient changes only decoding.
   */
  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<out Annotation>,
    methodAnnotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, RequestBody>? =
    delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

  override fun stringConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, String>? = delegate.stringConverter(type, annotations, retrofit)
}
