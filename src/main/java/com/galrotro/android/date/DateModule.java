/*
 * Empty abstract Dagger module; it adds no bindings to any component that includes it.
 */
package com.galrotro.android.date;

import dagger.Module;

@Module
public abstract class DateModule {
}
