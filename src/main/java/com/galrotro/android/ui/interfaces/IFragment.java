/*
 * Fragment contract adding a back-navigation check to the dialog callbacks.
 */
package com.galrotro.android.ui.interfaces;

public interface IFragment extends OnDialogClickListener {
    boolean canIGoBack();
}
