/*
 * Declares an abstract Dagger module whose body and companion object are empty.
 */
package com.galrotro.android.location.canadianuserpricingoption

import dagger.Module

@Module
abstract class CanadianUserPricingOptionModule {

    companion object
}
