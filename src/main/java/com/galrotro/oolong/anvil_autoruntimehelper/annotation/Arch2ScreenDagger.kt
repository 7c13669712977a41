/*
 * Marker annotation for functions, kept at runtime and carrying no arguments.
 */
package com.galrotro.oolong.anvil_autoruntimehelper.annotation

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION

@Retention(RUNTIME)
@Target(FUNCTION)
public annotation class Arch2ScreenDagger
