package com.galrotro.oolong.anvil_autoruntimehelper.annotation

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.reflect.KClass

/**
 * Marks the dagger holder of an arch2 fragment; the optional classes name the fragment, its scope,
 * application module, feature dependencies and provided effects when they are not found by convention.
 */
@Retention(RUNTIME)
@Target(CLASS)
public annotation class Arch2FragmentDagger(
  val fragment: KClass<*> = Unit::class,
  val applicationScope: KClass<*> = Unit::class,
  val applicationModule: KClass<*> = Unit::class,
  val feature: KClass<*> = Unit::class,
  val dependencies: KClass<*> = Unit::class,
  val providedEffects: KClass<*> = Unit::class,
)
