/*
 * Declares an abstract Dagger module that contains no bindings or provider methods.
 */
package com.galrotro.android.event.presales.mvp

import dagger.Module

@Module
abstract class PresalesModule
