/*
 * Wraps an ordered list of Retrofit converter factories and uses the first converter any of them
 * offers for response bodies, request bodies and strings. Response converters for methods
 * annotated with AssessNullability are wrapped, so each decoded body is returned unchanged while a
 * coroutine on the given context passes it to the nullability assessor. That check uses a Kotlin
 * type rebuilt from the Java reflection type.
 */
package com.galrotro.api.contract

import com.google.gson.reflect.TypeToken
import com.galrotro.android.profiling.AssessNullability
import com.galrotro.android.profiling.NullabilityAssessor

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlin.coroutines.CoroutineContext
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
 * `Converter.Factory` that will utilize the wrapped [delegates] in an ordered manner and
 * gives the first [Converter] that is non-null.
 */
class NullabilityAssessingDelegatingConverterFactory(
    private val delegates: List<Converter.Factory>,
    private val nullabilityAssessor: NullabilityAssessor,
    private val nullabilityAssessmentContext: CoroutineContext,
) : Converter.Factory() {

    /**
     * Functions much the same as parent interface, with the addition that when the annotations
     * include `@AssessNullability` and a delegate converter is found, the nullability of each
     * converted response is assessed against the response type.
     */
    @SuppressWarnings("ReturnCount")
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation?>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Delegates are queried in list order and the first non-null converter wins; if none
        // handles the type, returning null lets Retrofit try its next registered factory.
        val delegateConverter = delegates.firstNotNullOfOrNull { delegate ->
            delegate.responseBodyConverter(type, annotations, retrofit)
        } ?: return null

        // Wrapping happens only when the annotation is present, so every other endpoint gets the
        // delegate's converter as is.
        return if (annotations.any { it is AssessNullability }) {
            NullabilityReportingResponseBodyConverter(
                forType = type,
                nullabilityAssessor = nullabilityAssessor,
                assessmentContext = nullabilityAssessmentContext,
                delegate = delegateConverter
            )
        } else {
            delegateConverter
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation?>,
        methodAnnotations: Array<Annotation?>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Request and string conversion follow the same first-match order but are never wrapped;
        // assessment applies to responses alone.
        return delegates.firstNotNullOfOrNull { delegate ->
            delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation?>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        return delegates.firstNotNullOfOrNull { delegate ->
            delegate.stringConverter(type, annotations, retrofit)
        }
    }

    class NullabilityReportingResponseBodyConverter(
        private val forType: Type,
        private val nullabilityAssessor: NullabilityAssessor,
        private val assessmentContext: CoroutineContext,
        private val delegate: Converter<ResponseBody, *>,
    ) : Converter<ResponseBody, Any?> {

        /**
         * Built on first access and reused for later responses; it is first read inside the
         * launched coroutine, so an unsupported Type fails there rather than in convert.
         */
        val forKType by lazy { asKType(forType) }

        @Throws(IOException::class)
        override fun convert(value: ResponseBody): Any? {
            // Decoding runs synchronously, and any exception from the delegate reaches Retrofit
            // before an assessment is launched.
            val result = delegate.convert(value)
            // A fresh scope is created for each response and is neither joined nor cancelled, so
            // convert returns without waiting. The scope label is the KType's text followed by a
            // dollar sign.
            CoroutineScope(assessmentContext).launch {
                nullabilityAssessor.assessNullability(
                    scope = "${forKType}$",
                    type = forKType,
                    instance = result
                )
            }
            return result
        }

        companion object {

            /**
             * Creates a best effort [KType] for the specified [type]
             */
            fun asKType(type: Type): KType {
                // A parameterized type such as List<User> becomes its raw Kotlin class with each
                // argument converted recursively, while a plain Class converts directly.
                // createType is called without marking nullability, so every produced type and
                // argument is non-nullable. Wildcards, type variables and generic arrays reach the
                // else branch and throw IllegalArgumentException.
                return when (type) {
                    is ParameterizedType -> {
                        // TypeToken yields the erased Class of the raw type, which is then turned
                        // into a KClass.
                        val rawType = (TypeToken.get(type.rawType).rawType).kotlin
                        rawType.createType(
                            type.actualTypeArguments.map {
                                // Each argument becomes an invariant projection, because any
                                // wildcard argument throws before a variance could be taken from
                                // it.
                                KTypeProjection.invariant(asKType(it))
                            }
                        )
                    }
                    is Class<*> -> type.kotlin.createType()
                    else -> throw IllegalArgumentException("We don't know what this is; $type")
                }
            }
        }
    }
}
