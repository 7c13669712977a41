package com.galrotro.oolong.core.effects

/**
 * Marks an interface whose effects are provided by the host rather than run by the presentation
 * itself.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ProvidedEffectService
