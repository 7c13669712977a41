package com.galrotro.dagger.scope

import javax.inject.Scope

/**
 * A component carrying this scope keeps one instance of each binding marked with it for the life
 * of its activity; it also names the activity scope that merged activity components use.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
