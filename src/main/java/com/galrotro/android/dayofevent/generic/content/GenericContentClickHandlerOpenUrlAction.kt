/*
 * Callback run when a click action cannot be carried out.
 */
package com.galrotro.android.dayofevent.generic.content

typealias GenericContentClickHandlerOpenUrlAction = () -> Unit
