/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.galrotro.android.transfers.recipient.inject

import dagger.Module

@Module
class TransferRecipientModule {
}
