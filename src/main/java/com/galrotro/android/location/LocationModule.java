/*
 * Empty Dagger module; its instance is handed to the location provider factory.
 */
package com.galrotro.android.location;

public final class LocationModule
{
}
