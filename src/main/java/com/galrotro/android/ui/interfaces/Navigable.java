/*
 * Declares a single back-navigation action for implementing screens or views to provide.
 */
package com.galrotro.android.ui.interfaces;

public interface Navigable {
  void navigateBack();
}
