/*
 * Single-method interface that fills the injected fields of a LiveChatActivityInjectionTarget.
 */
package com.galrotro.android.livechat

fun interface LiveChatActivityInjectionTargetInjector {
    fun inject(target: LiveChatActivityInjectionTarget)
}
