package com.galrotro.android.browse.view

/**
 * No-op click handler. Singleton.
 */
internal object NoOpAction : () -> Unit {
	/**
	 * Does nothing. Because this is an object, every caller shares one instance.
	 */
	override fun invoke() = Unit
}
