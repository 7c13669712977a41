package com.galrotro.di.host.activity

/**
 * Marker with no members. The host component binder exposes every implementation as a set.
 */
public interface ActivityBound
