/*
 * Declares a public Dagger module that provides no bindings.
 */
package com.galrotro.android.dayofevent.history.dagger

import dagger.Module

@Module
class TransactionsModule
