/*
 * Marks a Dagger module that as written contributes no bindings.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
public class ChangeEmailActivityModule
