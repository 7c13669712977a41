/*
 * Callback that OmniSearchView fires when its search toolbar is tapped.
 */
package com.galrotro.android.ui.views.omnisearch;

public interface OmniSearchListener {

    void onSearchClicked();

}
