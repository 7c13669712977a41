/*
 * Records a laid-out item's index together with its offset and size.
 */
package com.galrotro.mytickets.view

data class LaidOutItem(val index: Int, val offset: Int, val size: Int)
