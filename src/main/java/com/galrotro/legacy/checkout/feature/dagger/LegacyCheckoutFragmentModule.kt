/*
 * Dagger module with no provider methods or bindings; it contributes nothing.
 */
package com.galrotro.legacy.checkout.feature.dagger

import dagger.Module

@Module
class LegacyCheckoutFragmentModule
