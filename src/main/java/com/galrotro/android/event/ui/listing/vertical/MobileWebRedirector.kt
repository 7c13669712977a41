/*
 * Declares MobileWebRedirector, a public interface with no members to implement.
 */
package com.galrotro.android.event.ui.listing.vertical

interface MobileWebRedirector
