/*
 * Exposes a device locale provider as a Kotlin property reference, whose get returns that
 * provider's current locale.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.pricedisplay.DeviceLocaleProvider;
import com.galrotro.android.pricedisplay.DeviceLocaleProviderImpl;
import kotlin.jvm.internal.PropertyReference0Impl;

final class InterceptorModuleProvideGalroTroLocaleHeaderInterceptor1 extends PropertyReference0Impl {
    /**
     * Passes the receiver and the reflection details unchanged to PropertyReference0Impl.
     */
    public InterceptorModuleProvideGalroTroLocaleHeaderInterceptor1(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object get() {
        // The receiver must be a DeviceLocaleProviderImpl, or these casts throw
        // ClassCastException.
        return ((DeviceLocaleProviderImpl) ((DeviceLocaleProvider) this.receiver)).getLocale();
    }
}
