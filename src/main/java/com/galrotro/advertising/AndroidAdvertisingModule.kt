/*
 * Empty class that declares no members, state or behaviour.
 */
package com.galrotro.advertising

class AndroidAdvertisingModule
