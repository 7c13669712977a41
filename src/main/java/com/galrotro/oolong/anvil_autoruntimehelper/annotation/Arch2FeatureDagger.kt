/*
 * Runtime-retained class annotation naming a feature's application scope, module, feature,
 * dependencies and provided-effects types; each omitted argument defaults to Unit::class.
 */
package com.galrotro.oolong.anvil_autoruntimehelper.annotation

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.reflect.KClass

@Retention(RUNTIME)
@Target(CLASS)
public annotation class Arch2FeatureDagger(
  val applicationScope: KClass<*> = Unit::class,
  val applicationModule: KClass<*> = Unit::class,
  val feature: KClass<*> = Unit::class,
  val dependencies: KClass<*> = Unit::class,
  val providedEffects: KClass<*> = Unit::class,
)
