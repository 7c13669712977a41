/*
 * Declares a provider whose single method returns a ContactSupportFragmentComponent.
 */
package com.galrotro.android.support.ui

public interface ContactSupportFragmentComponentProvider {
    public fun newContactSupportFragmentComponent(): ContactSupportFragmentComponent
}
