/*
 * Wraps request and response body conversion in performance trace spans, each nested under the
 * current measurement span. Request bodies go to a KotlinSerializationConverterFactory built
 * lazily from the same Json, while responses are decoded directly with that Json. When decoding
 * fails, it reads the request details that DecodingContextInterceptor stored in the thread-local
 * DecodingContext. It then logs the error to the crash reporter, passes it to the decoding error
 * reporter, and throws ResponseConversionException.
 */
package com.galrotro.retrofit

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.DecodingErrorReporter
import com.galrotro.android.profiling.PerformanceTracker

import okhttp3.RequestBody
import okhttp3.ResponseBody

import java.lang.reflect.Type

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.serializer

import retrofit2.Converter
import retrofit2.Retrofit

class ProfilingConverterFactory(
  private val performanceTracker: PerformanceTracker,
  private val crashReporter: CrashReporter,
  private val json: Json,
  private val decodingErrorReporter: DecodingErrorReporter
) : Converter.Factory() {

  /**
   * Lazy, so the delegate factory is built only when a request body converter is first asked for.
   */
  private val delegateConverter: Converter.Factory by lazy { KotlinSerializationConverterFactory(json = json) }

  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<Annotation>,
    methodAnnotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<*, RequestBody>? {
    // The !! makes a null from the delegate throw a NullPointerException when Retrofit asks for
    // the converter, rather than later during a call.
    val converter = delegateConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)!!

    return Converter<Any?, RequestBody> { value ->

      val span = performanceTracker.traceSegment(
        name = "request-converter",
        parentSpan = performanceTracker.getSpan(PerformanceTracker.Tag.CURRENT_MEASUREMENT)
      )

      // The delegate's element type is not known here, so it is cast to accept Any?; the span ends
      // only on success, because also is skipped when convert throws.
      @Suppress("UNCHECKED_CAST")
      return@Converter (converter as Converter<Any?, RequestBody>).convert(value).also {
        span.end()
      }
    }
  }

  @OptIn(ExperimentalSerializationApi::class)
  override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
    // The serializer is looked up once per type when Retrofit creates the converter, not once per
    // response.
    val deserializer = json.serializersModule.serializer(type)

    return Converter<ResponseBody, Any?> { value ->
      val span = performanceTracker.traceSegment(
        name = "response-converter",
        parentSpan = performanceTracker.getSpan(PerformanceTracker.Tag.CURRENT_MEASUREMENT)
      )

      // Read on the decoding thread, so it matches the interceptor's values only if decoding runs
      // on the thread that ran the interceptor; otherwise it may be null or left over from an
      // earlier request.
      val decodingContext = DecodingContext.holder.get()

      try {
        json.decodeFromStream(deserializer, value.byteStream())
      } catch (e: Exception) {
        val message = "Failed to decode as type=$deserializer"

        // Report to logging
        crashReporter.logException(RuntimeException(message, e))

        // Report to UI
        decodingErrorReporter.reportDecodingError(
          error = e,
          type = type,
          path = decodingContext?.httpPath,
          method = decodingContext?.httpMethod,
          host = decodingContext?.httpHost,
        )

        // Throw exception to abort processing
        throw ResponseConversionException(
          message = message,
          cause = e
        )
      } finally {
        // Ends the span and closes the body after both successful and failed decodes.
        value.close()
        span.end()
      }
    }
  }
}
