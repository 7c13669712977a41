package com.galrotro.oolong.anvil_autoruntimehelper.annotation

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS

/**
 * Runtime retention keeps this visible to reflection; it applies only to classes.
 */
@Retention(RUNTIME)
@Target(CLASS)
public annotation class Arch2FeatureDagger
