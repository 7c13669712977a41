/*
 * Declares an empty interface, so implementing it adds no members or behaviour.
 */
package com.galrotro.android.mvp.view

interface UIView
