/*
 * Declares a listener interface with no methods, so implementing it requires nothing.
 */
package com.galrotro.android.ui.interfaces;

public interface OnVenueTrackedChangedListener {

}
