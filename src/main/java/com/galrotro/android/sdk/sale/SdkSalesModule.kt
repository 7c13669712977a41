/*
 * Declares a Dagger module for sales that contributes no bindings.
 */
package com.galrotro.android.sdk.sale

@dagger.Module
class SdkSalesModule
