/*
 * Declares an empty internal Dagger module with no bindings.
 */
package com.galrotro.android.transfers.inject

import dagger.Module

@Module
internal class TransfersModule
