/*
 * Declares a repeatable class annotation with no members, retained at runtime.
 */
package com.squareup.anvil.annotations.internal

@Repeatable
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class InternalBindingMarker
