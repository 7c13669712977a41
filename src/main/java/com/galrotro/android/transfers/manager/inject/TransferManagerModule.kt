/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.galrotro.android.transfers.manager.inject

import dagger.Module

@Module
class TransferManagerModule {
}
