/*
 * Declares an empty abstract Dagger module that contributes no bindings.
 */
package com.galrotro.android.sdk.transaction

import dagger.Module

@Module
abstract class SdkTransactionsRoutingModule
