/*
 * Abstract Dagger module class that declares no members or bindings of its own.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
abstract class ChangePasswordActivityModule
