package com.galrotro.dagger.scope

import javax.inject.Scope

/**
 * A component carrying this scope keeps one instance of each binding marked with it for the life
 * of its fragment.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
