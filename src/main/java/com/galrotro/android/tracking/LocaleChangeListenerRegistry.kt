package com.galrotro.android.tracking

/**
 * Declares no members, so the register function on the provided object cannot be reached through
 * this type.
 */
public interface LocaleChangeListenerRegistry {
}
