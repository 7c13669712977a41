/*
 * Empty interface implemented by the latest advertising info holder.
 */
package com.galrotro.advertising

interface LatestAdvertisingInfoProvider
