package com.galrotro.android.json

/**
 * Marks functions whose deserialization is to be lenient.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Lenient
