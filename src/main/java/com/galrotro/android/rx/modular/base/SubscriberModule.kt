package com.galrotro.android.rx.modular.base

/**
 * Marker interface with no members, implemented by the three module base classes.
 */
public interface SubscriberModule<T>
