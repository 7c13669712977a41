package com.galrotro.dagger.scope

import javax.inject.Scope

/**
 * A component carrying this scope keeps one instance of each binding marked with it for the life
 * of one activity instance (a new set after the activity is recreated).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityInstanceScope
