/*
 * Declares an empty abstract Dagger module, visible only within its compilation module.
 */
package com.galrotro.android.dayofevent.history.dagger

import dagger.Module

@Module
internal abstract class TransactionsBindingModule
