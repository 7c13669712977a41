/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.galrotro.android.transfers.details.inject

import dagger.Module

@Module
class TransferDetailsModule {
}
