package com.ralvalix.pegasus.data.network.event

/**
 * Bus event: the profile data shown in the home menu changed.
 */
class UpdateMenuEvent
