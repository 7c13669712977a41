/*
 * Abstract Dagger module class that declares no binding methods.
 */
package com.galrotro.android.event.dagger

import dagger.Module

@Module
abstract class AllInPricingCalloutModule
