package com.ralvalix.pegasus.ui.trip

/**
 * The first location fix sets up the booking map; [MapInitCallback] does that.
 */
typealias InitMapCallback = MapInitCallback
