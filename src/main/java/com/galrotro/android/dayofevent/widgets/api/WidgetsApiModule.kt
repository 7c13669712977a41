/*
 * Dagger module class whose body declares no bindings.
 */
package com.galrotro.android.dayofevent.widgets.api

import dagger.Module

@Module
class WidgetsApiModule
