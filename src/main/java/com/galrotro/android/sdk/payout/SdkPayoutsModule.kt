/*
 * An empty Dagger module for payouts that declares no bindings or providers.
 */
package com.galrotro.android.sdk.payout

import dagger.Module

@Module
public class SdkPayoutsModule
