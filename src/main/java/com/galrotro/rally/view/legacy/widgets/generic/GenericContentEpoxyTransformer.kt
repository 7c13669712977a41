/*
 * Declares a nested Listener that only extends GenericContentActionView.Listener and adds no
 * members.
 */
package com.galrotro.rally.view.legacy.widgets.generic

import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentActionView

class GenericContentEpoxyTransformer {
    interface Listener : GenericContentActionView.Listener
}
