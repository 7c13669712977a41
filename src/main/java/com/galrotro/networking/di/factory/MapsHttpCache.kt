package com.galrotro.networking.di.factory

import okhttp3.Cache

/**
 * Wrapper for the okhttp Cache used for maps requests.
 */
public class MapsHttpCache(public val cache: Cache)
