/*
 * Contract for a page that a PaginatedNavigator can show and activate.
 */
package com.galrotro.android.ui.interfaces;

public interface Page {
    String getPageTag();
    void onPageActive();
    void setNavigator(PaginatedNavigator navigator);
}
