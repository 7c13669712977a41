/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package com.galrotro.android.transfers.summary.inject

import dagger.Module

@Module
class TransferSummaryModule
