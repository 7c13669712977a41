/*
 * Abstract Dagger module with an empty companion object and no other members.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
abstract class ExperimentationModule {

    companion object
}
