package com.galrotro.android.aldabex.view

public interface AldabexWebViewHelper {

    /**
     * Has no members; exists so AldabexModule can provide the interface.
     */
    public class Impl : AldabexWebViewHelper {

    }
}
