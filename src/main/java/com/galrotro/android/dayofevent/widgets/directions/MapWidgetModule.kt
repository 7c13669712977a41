/*
 * Dagger module for the map widget that declares no bindings.
 */
package com.galrotro.android.dayofevent.widgets.directions

import dagger.Module

@Module
class MapWidgetModule
