/*
 * Empty Dagger module with no provider methods and no constructor state.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
public class MapboxEventActivityModule
