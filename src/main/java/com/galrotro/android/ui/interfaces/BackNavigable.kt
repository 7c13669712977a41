/*
 * Empty marker interface, deprecated with an empty message.
 */
package com.galrotro.android.ui.interfaces

@Deprecated("")
interface BackNavigable
