/*
 * Declares an empty Dagger module interface that contributes no bindings.
 */
package com.galrotro.android.localization

import dagger.Module

@Module
interface BirthdayDatesModule
