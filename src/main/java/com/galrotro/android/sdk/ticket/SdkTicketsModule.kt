/*
 * Dagger module for the ticket SDK; it declares no bindings.
 */
package com.galrotro.android.sdk.ticket

import dagger.Module

@Module
internal class SdkTicketsModule {
}
