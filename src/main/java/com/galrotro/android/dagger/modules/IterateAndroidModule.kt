/*
 * Marks IterateAndroidModule as a Dagger module, though its body declares no bindings.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
class IterateAndroidModule
