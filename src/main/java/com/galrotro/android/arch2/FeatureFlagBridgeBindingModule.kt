/*
 * Declares a Dagger module that is empty and abstract, with no bindings of its own.
 */
package com.galrotro.android.arch2

import dagger.Module

@Module
public abstract class FeatureFlagBridgeBindingModule
