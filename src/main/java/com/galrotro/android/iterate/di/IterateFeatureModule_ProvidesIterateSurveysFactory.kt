/*
 * Dagger factory whose get calls the module's providesIterateSurveys function on every call, with
 * nothing cached.
 */
package com.galrotro.android.iterate.di

import com.galrotro.android.iterate.IterateSurveys
import dagger.internal.Factory

class IterateFeatureModule_ProvidesIterateSurveysFactory : Factory<IterateSurveys> {
    override fun get(): IterateSurveys = IterateFeatureModule.providesIterateSurveys()

    companion object
}
