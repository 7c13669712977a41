/*
 * Picks converters for Retrofit by asking the delegate factories in list order and using the first
 * non-null answer. This holds for string, request body and response body converters alike. A
 * response body converter may be wrapped. The wrapper hands the delegate's result back unchanged,
 * then starts a separate coroutine on the given dispatcher that passes the result and its Kotlin
 * type to the NullabilityAssessor. Conversion does not wait for that assessment.
 */
package com.galrotro.networking.di.factory

import com.google.gson.reflect.TypeToken
import com.galrotro.android.profiling.AssessNullability
import com.galrotro.android.profiling.NullabilityAssessor
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.full.createType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * [Converter.Factory] that finds the first delegate [Converter.Factory] that can handle the type, and delegates
 * to that factory.
 *
 * Additionally, if used with the [AssessNullability] annotation, the result will be intercepted and reported
 * to the [NullabilityAssessor].
 */
internal class NullabilityAssessingDelegatingConverterFactory(
  private val delegates: List<Converter.Factory>,
  private val assessor: NullabilityAssessor,
  private val dispatcher: ParallelComputationDispatcher
) : Converter.Factory() {
  override fun stringConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, String>? {
    // Delegate order sets priority. When no delegate handles the type, the method returns null,
    // and Retrofit moves on to the next factory it holds.
    for (delegate in delegates) {
      val converter = delegate.stringConverter(type, annotations, retrofit)
      if (converter != null) {
        return converter
      }
    }
    return null
  }

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? {
    // The sequence is lazy, so delegates after the first non-null converter are never asked. If
    // none answers, the method returns null.
    return delegates.asSequence()
      .map { it.responseBodyConverter(type, annotations, retrofit) }
      .firstOrNull { it != null }?.let {
        // The converter is wrapped only when one of the annotations is AssessNullability.
        // Otherwise the delegate's converter is returned as it is.
        val canReportNullCounts = annotations.any { annotation ->
          annotation is AssessNullability
        }
        return if (canReportNullCounts) {
          NullabilityReportingResponseBodyConverter(
            forType = type,
            nullabilityAssessor = assessor,
            assessmentContext = dispatcher,
            delegate = it
          )
        } else {
          it
        }
      }
  }

  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<out Annotation>,
    methodAnnotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, RequestBody>? {
    for (delegate in delegates) {
      val converter =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
      if (converter != null) {
        return converter
      }
    }
    return null
  }

  private class NullabilityReportingResponseBodyConverter(
    private val forType: Type,
    private val nullabilityAssessor: NullabilityAssessor,
    private val assessmentContext: ParallelComputationDispatcher,
    private val delegate: Converter<ResponseBody, *>
  ) : Converter<ResponseBody, Any> {

    /**
     * Computed once per converter, on first use, inside the launched coroutine rather than in
     * convert.
     */
    private val forKType: KType by lazy {
      forType.asKType()
    }

    override fun convert(value: ResponseBody): Any? {
      // Conversion happens here, on the caller's thread, before any assessment starts.
      val result = delegate.convert(value)

      // Each conversion gets a new scope that is not tied to the caller. The result is returned at
      // once, and the assessor may see it while the caller is already using it.
      CoroutineScope(assessmentContext).launch {
        val id = "$forKType$"

        nullabilityAssessor.assessNullability(
          id,
          forKType,
          result
        )
      }

      return result
    }

    private companion object {
      /**
       * Converts a Java [Type] into the equivalent [KType].
       */
      private fun Type.asKType(): KType {
        return when (this) {
          is ParameterizedType -> {
            // For example, List<String> gives the List class from rawType and one invariant String
            // argument, which yields List<String>. createType marks each level as non-null.
            val type = TypeToken.get(rawType).rawType
            type.kotlin.createType(
              arguments = actualTypeArguments.map { argumentType ->
                KTypeProjection.invariant(argumentType.asKType())
              }
            )
          }
          is Class<*> -> {
            kotlin.createType()
          }
          else -> {
            // Any other Type, such as a wildcard or a type variable, throws IllegalStateException.
            // Since forKType is lazy, this happens inside the coroutine.
            error("We don't know what this is; $this")
          }
        }
      }
    }
  }
}
