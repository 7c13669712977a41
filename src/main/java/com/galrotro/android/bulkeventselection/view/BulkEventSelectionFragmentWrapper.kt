/*
 * Wraps BulkEventSelectionFragment for SgFragmentWrapper by passing its class reference.
 */
package com.galrotro.android.bulkeventselection.view

import com.galrotro.android.ui.fragments.SgFragmentWrapper

class BulkEventSelectionFragmentWrapper :
    SgFragmentWrapper<BulkEventSelectionFragment>(BulkEventSelectionFragment::class) {

    companion object
}
