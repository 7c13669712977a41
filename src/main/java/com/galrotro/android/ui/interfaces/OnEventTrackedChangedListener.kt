package com.galrotro.android.ui.interfaces

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface OnEventTrackedChangedListener
