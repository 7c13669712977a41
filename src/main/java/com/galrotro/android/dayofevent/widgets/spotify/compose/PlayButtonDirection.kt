/*
 * Two values, LEFT and RIGHT, giving a play button's horizontal direction.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

public enum class PlayButtonDirection {
    LEFT,
    RIGHT,
}
