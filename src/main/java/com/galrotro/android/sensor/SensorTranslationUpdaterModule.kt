/*
 * Dagger module class for the sensor package; it declares no bindings.
 */
package com.galrotro.android.sensor

import dagger.Module

@Module
public class SensorTranslationUpdaterModule
