/*
 * Declares a Dagger module that contributes no bindings.
 */
package com.galrotro.android.dayofevent.repository

import dagger.Module

@Module
internal abstract class LegacyWidgetsApiModule {
}
