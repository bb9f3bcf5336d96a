/*
 * An empty class with no state or members, so instances carry meaning only through their type.
 */
package com.ralvalix.pegasus.ui.payment_completed

class SkipRateEvent
