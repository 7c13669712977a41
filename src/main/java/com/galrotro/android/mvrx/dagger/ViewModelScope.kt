package com.galrotro.android.mvrx.dagger

import javax.inject.Scope

/**
 * Scope of a view model's subcomponent: one binding per view model instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelScope
