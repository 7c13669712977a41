/*
 * Declares AccountDataModule, an abstract Dagger module with no bindings or providers.
 */
package com.galrotro.android.users

import dagger.Module

@Module
abstract class AccountDataModule
