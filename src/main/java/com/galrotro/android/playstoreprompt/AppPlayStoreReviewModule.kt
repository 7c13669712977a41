/*
 * Declares an empty Dagger module that contributes no bindings by itself.
 */
package com.galrotro.android.playstoreprompt

import dagger.Module

@Module
abstract class AppPlayStoreReviewModule
