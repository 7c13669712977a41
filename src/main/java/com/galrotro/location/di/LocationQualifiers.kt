/*
 * Declares an internal class in the location DI package with no members.
 */
package com.galrotro.location.di

internal class LocationQualifiers
