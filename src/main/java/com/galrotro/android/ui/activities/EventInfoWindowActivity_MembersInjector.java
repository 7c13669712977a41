/*
 * Supplies an EventInfoWindowActivity with its SevenpackClient. create wraps a provider, and each
 * injectMembers call fetches a client from it and assigns it to the field inherited from
 * BaseFragmentActivity.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.sevenpack.SevenpackClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventInfoWindowActivity_MembersInjector
        implements MembersInjector<EventInfoWindowActivity>  {
    private final Provider<SevenpackClient> sevenpackClientProvider;

    private EventInfoWindowActivity_MembersInjector(Provider<SevenpackClient> sevenpackClientProvider) {
        // The assert runs only when assertions are enabled, so a null provider can otherwise go
        // unnoticed until injectMembers calls get().
        assert sevenpackClientProvider != null;
        this.sevenpackClientProvider = sevenpackClientProvider;
    }

    @Override
    public final void injectMembers(EventInfoWindowActivity instance) {
        // A null instance is rejected before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((BaseFragmentActivity) instance).sevenpackClient = sevenpackClientProvider.get();
    }

    /**
     * The constructor is private, so this factory is the only way to obtain the injector.
     */
    public static MembersInjector<EventInfoWindowActivity> create(Provider<SevenpackClient> sevenpackClientProvider) {
        return new EventInfoWindowActivity_MembersInjector(sevenpackClientProvider);
    }
}
