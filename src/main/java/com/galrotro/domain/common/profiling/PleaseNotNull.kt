package com.galrotro.domain.common.profiling

// This annotation makes no functional changes. It marks method parameters
// and types that have the possibility of being null.

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class PleaseNotNull
