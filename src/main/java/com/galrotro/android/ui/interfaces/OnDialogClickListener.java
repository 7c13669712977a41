/*
 * Dialog event callbacks, each keyed by the request code of the dialog that fired.
 */
package com.galrotro.android.ui.interfaces;

import android.view.View;

public interface OnDialogClickListener {
    void onPositiveClick(int requestCode);
    void onNegativeClick(int requestCode);
    void onCancel(int requestCode);
    void onDismiss(int requestCode);
    void onSelectedItem(int requestCode, int which, String item);
    View getCustomDialogView(int requestCode);
}
