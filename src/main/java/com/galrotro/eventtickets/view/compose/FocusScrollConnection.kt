/*
 * A nested scroll connection that overrides nothing, so every default, non-consuming callback
 * applies.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

class FocusScrollConnection : NestedScrollConnection
