/*
 * Each call returns a new random UUID string, so callers must keep the one they need.
 */
package com.galrotro.android.sellactivitydetail.view

import java.util.UUID

private val screenPresentationPropsId = { UUID.randomUUID().toString() }
