package com.galrotro.di.host

/**
 * Marker with no members. The host component binder exposes all bound instances as a set.
 */
public interface HostActivityInitializable
