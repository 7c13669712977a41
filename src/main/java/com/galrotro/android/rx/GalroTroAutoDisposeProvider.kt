/*
 * Marker interface with no members that declares nothing for implementers.
 */
package com.galrotro.android.rx

interface GalroTroAutoDisposeProvider
