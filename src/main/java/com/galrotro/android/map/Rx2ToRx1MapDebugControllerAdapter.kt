/*
 * Declares a class that only holds a MapDebugController and adds no members.
 */
package com.galrotro.android.map

class Rx2ToRx1MapDebugControllerAdapter(
    private val mapDebugController: MapDebugController
)
