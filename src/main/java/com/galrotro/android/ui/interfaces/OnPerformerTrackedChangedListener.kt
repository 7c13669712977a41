/*
 * Declares an empty interface with no members, so implementing it requires no methods.
 */
package com.galrotro.android.ui.interfaces

interface OnPerformerTrackedChangedListener
