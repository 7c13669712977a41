package com.galrotro.anvil.feature

import javax.inject.Scope

/**
 * Scope of a feature component: a component carrying it keeps one instance of each binding marked
 * with it while the feature lives; it also names the merge scope (`FeatureScope::class`) that
 * feature modules contribute to.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
public annotation class FeatureScope
