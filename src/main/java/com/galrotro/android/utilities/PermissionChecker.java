/*
 * Declares one check for implementations to answer: whether permission to read contacts is held.
 */
package com.galrotro.android.utilities;

public interface PermissionChecker {

    public boolean hasContactsReadPermission();

}
