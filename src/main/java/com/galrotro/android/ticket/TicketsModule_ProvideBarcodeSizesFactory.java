/*
 * Dagger factory that supplies a barcode-size Rect by passing the Application from its provider to
 * TicketsModule.provideBarcodeSizes.
 */
package com.galrotro.android.ticket;

import android.app.Application;
import android.graphics.Rect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideBarcodeSizesFactory implements Factory {
    private final Provider<Application> applicationProvider;
    private final TicketsModule module;

    public Object get() {
        // checkNotNull turns a null result into a NullPointerException with this message, so a
        // null Rect is never handed out.
        return (Rect) Preconditions.checkNotNull(TicketsModule.provideBarcodeSizes(this.applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TicketsModule_ProvideBarcodeSizesFactory(TicketsModule ticketsModule, Provider<Application> provider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // and fail later.
        assert ticketsModule != null;
        this.module = ticketsModule;
        assert provider != null;
        this.applicationProvider = provider;
    }

    public static Factory<Rect> create(TicketsModule ticketsModule, Provider<Application> provider) {
        return new TicketsModule_ProvideBarcodeSizesFactory(ticketsModule, provider);
    }
}
