/*
 * Declares a concrete Dagger module with no members or constructor parameters.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
class NullabilityAssessorModule
