/*
 * Dagger module constructed with a FragmentActivity, which it exposes unchanged as a property.
 */
package com.galrotro.android.dagger.modules

import androidx.fragment.app.FragmentActivity
import dagger.Module

@Module
class LegacyCheckoutModule(
    val activity: FragmentActivity
)
