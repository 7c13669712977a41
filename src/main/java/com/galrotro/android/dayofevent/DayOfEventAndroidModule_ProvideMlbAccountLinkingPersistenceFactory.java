/*
 * Dagger Factory for the account-linking persistence type, with no scope or qualifier given in its
 * metadata annotations; get() consists only of throwing NullPointerException, so every call ends
 * in that exception instead of returning an instance.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.eventtickets.view.MlbAccountLinkingPersistence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventAndroidModule_ProvideMlbAccountLinkingPersistenceFactory implements Factory<MlbAccountLinkingPersistence> {
    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public MlbAccountLinkingPersistence get() {
        throw new NullPointerException();
    }
}
