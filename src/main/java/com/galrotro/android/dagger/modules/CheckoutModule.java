/*
 * Holds the FragmentActivity given at construction in a public final field and declares no other
 * members.
 */
package com.galrotro.android.dagger.modules;

import androidx.fragment.app.FragmentActivity;

public class CheckoutModule {

    public final FragmentActivity activity;

    public CheckoutModule(FragmentActivity activity) {
        this.activity = activity;
    }

}
