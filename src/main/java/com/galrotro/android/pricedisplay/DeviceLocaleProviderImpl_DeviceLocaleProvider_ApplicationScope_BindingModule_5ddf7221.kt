/*
 * Declares an empty Dagger module interface that Anvil contributes to the ApplicationScope
 * component. Its declaration includes no bindings or methods.
 */
package com.galrotro.android.pricedisplay

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module

@Module
@InternalBindingMarker
@ContributesTo(ApplicationScope::class)
public interface DeviceLocaleProviderImpl_DeviceLocaleProvider_ApplicationScope_BindingModule_5ddf7221
