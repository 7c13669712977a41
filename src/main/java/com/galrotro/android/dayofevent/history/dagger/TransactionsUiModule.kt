/*
 * Empty abstract Dagger module that adds no bindings to any component including it.
 */
package com.galrotro.android.dayofevent.history.dagger

import dagger.Module

@Module
abstract class TransactionsUiModule
