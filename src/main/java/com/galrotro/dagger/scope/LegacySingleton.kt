package com.galrotro.dagger.scope

import javax.inject.Scope

/**
 * The scope of the legacy main component: the component with that scope shares one instance of
 * each binding marked with it for the life of the application.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LegacySingleton
