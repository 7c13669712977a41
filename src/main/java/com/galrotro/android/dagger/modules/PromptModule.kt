/*
 * Dagger module with no provider methods, so it contributes no bindings.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
class PromptModule {
}
