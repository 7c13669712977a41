/*
 * Declares a concrete Dagger module class with an empty body.
 */
package com.galrotro.android.log

import dagger.Module

@Module
class LoggerModule
