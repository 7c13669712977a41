/*
 * Empty final class; it declares no fields or methods.
 */
package com.galrotro.android.ui.utilities;

public final class PermissionsHelper
{
}
