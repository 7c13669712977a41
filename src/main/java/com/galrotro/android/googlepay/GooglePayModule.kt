/*
 * An empty Dagger module with no bindings and no included modules.
 */
package com.galrotro.android.googlepay

import dagger.Module

@Module
public abstract class GooglePayModule {
}
