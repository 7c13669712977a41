/*
 * Declares PerformerAnvilBridgeModule, an empty Dagger module that contributes no bindings.
 */
package com.galrotro.android.arch2

import dagger.Module

@Module
class PerformerAnvilBridgeModule
