/*
 * Declares a Dagger module class with no provider methods or bindings.
 */
package com.galrotro.android.network

import dagger.Module

@Module
class NetworkModule
