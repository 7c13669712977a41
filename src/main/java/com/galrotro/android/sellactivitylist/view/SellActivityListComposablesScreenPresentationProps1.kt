package com.galrotro.android.sellactivitylist.view

import java.util.UUID

/**
 * Returns a new random UUID string each time it is invoked.
 */
public object SellActivityListComposablesScreenPresentationProps1 : Function0<String> by
    { UUID.randomUUID().toString() }
