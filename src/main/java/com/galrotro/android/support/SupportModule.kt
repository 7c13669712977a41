/*
 * Declares an empty Dagger module class for the support package.
 */
package com.galrotro.android.support

import dagger.Module

@Module
class SupportModule
