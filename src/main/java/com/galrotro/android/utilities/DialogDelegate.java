/*
 * Marker type for dialog click handling, adding nothing to OnDialogClickListener.
 */
package com.galrotro.android.utilities;

import com.galrotro.android.ui.interfaces.OnDialogClickListener;

public interface DialogDelegate extends OnDialogClickListener {
}
