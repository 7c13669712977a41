/*
 * Concrete Dagger module class with no constructor parameters or members.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
class ReleaseConfigModule
