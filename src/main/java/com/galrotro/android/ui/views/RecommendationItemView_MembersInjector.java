/*
 * A Dagger injector that fills RecommendationItemView's picasso field from a provider. create
 * builds the injector. injectMembers rejects a null instance and calls the provider's get on every
 * injection. Whether items share one Picasso therefore depends on the provider's scope.
 */
package com.galrotro.android.ui.views;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationItemView_MembersInjector
    implements MembersInjector<RecommendationItemView> {

    private final Provider<Picasso> picassoProvider;

    public static MembersInjector<RecommendationItemView> create(Provider<Picasso> picassoProvider) {
        return new RecommendationItemView_MembersInjector(picassoProvider);
    }

    @Override
    public final void injectMembers(RecommendationItemView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.picasso = picassoProvider.get();
    }

    private RecommendationItemView_MembersInjector(Provider<Picasso> picassoProvider) {
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
    }
}
