package com.galrotro.android.gson

/**
 * Tells the Gson library that it should be lenient. See [JsonReader.setLenient] for information on lenient parsing.
 *
 * Misusing this _can_ lead to issues, use with caution.
 */
@Suppress("ClassName")
@Target(AnnotationTarget.FUNCTION)
@kotlin.annotation.Retention
annotation class Lenient
