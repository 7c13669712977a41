/*
 * A class that declares no members, annotations or bindings.
 */
package com.galrotro.android.lottery.dagger

class LotteryModule
