/*
 * Dagger factory typed to android.graphics.Rect under the tickets module companion, with empty
 * qualifier and scope metadata and no stored providers.
 */
package com.galrotro.android.ticket;

import android.graphics.Rect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TicketsModule_Companion_ProvideBarcodeSizes$galrotro_android_releaseFactory implements Factory<Rect> {
    @Override
    public final Rect get() {
        throw null;
    }
}
