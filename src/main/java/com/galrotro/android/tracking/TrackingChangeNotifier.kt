/*
 * Declares an interface with no members for implementers to provide.
 */
package com.galrotro.android.tracking

public interface TrackingChangeNotifier
