/*
 * Declares no members, so implementing it requires no methods.
 */
package com.galrotro.android.dayofevent.repository.widgets

public interface SnapchatDiskCache {

}
