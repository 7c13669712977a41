package com.galrotro.android.start

import androidx.compose.ui.semantics.SemanticsActions

/**
 * Scrolls the screen's scrollable Compose lists down, a screenful at a time (at most [times]), until
 * [shows] holds for the screen's text (lazy lists compose only what is in view), and returns the text.
 */
fun StartProgram.scrollUntil(times: Int = 4, shows: (List<String>) -> Boolean): List<String> {
    var shown = screenText()
    repeat(times) {
        if (shows(shown)) return shown
        nodes { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, 1200f) }
        shown = follow(shows)
    }
    return shown
}
