/*
 * Empty interface with no members, implemented by ReleaseMapDebugController.
 */
package com.galrotro.android.event

interface MapDebugController
