/*
 * Declares MyTicketsFeatureDelegateModule as a class whose body holds no members.
 */
package com.galrotro.mytickets.legacy

class MyTicketsFeatureDelegateModule {

}
