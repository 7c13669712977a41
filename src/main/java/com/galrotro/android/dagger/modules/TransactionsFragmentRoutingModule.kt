/*
 * Declares an abstract Dagger module whose body holds no bindings.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
abstract class TransactionsFragmentRoutingModule
