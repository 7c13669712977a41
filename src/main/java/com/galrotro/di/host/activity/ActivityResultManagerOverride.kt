/*
 * Marker interface with no members, required by the activity result manager factory.
 */
package com.galrotro.di.host.activity

public interface ActivityResultManagerOverride
