/*
 * Creative Kit completion callback that carries only the fragment, which StickerShareAction uses
 * to show share errors.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import com.snap.creativekit.api.SnapCreativeKitCompletionCallback

internal class StickerShareCompletionCallback(val fragment: EventTicketsFragment) :
    SnapCreativeKitCompletionCallback
