package com.galrotro.anvil.host

import javax.inject.Scope

/**
 * Scope of a feature host (an activity hosting features): its component keeps one instance of each
 * binding marked with it, and modules contributed to it are installed into that component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureHostScope
