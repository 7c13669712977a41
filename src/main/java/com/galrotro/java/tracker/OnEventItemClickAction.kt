/*
 * Memberless marker interface; implementing it adds no functions or properties.
 */
package com.galrotro.java.tracker

interface OnEventItemClickAction
