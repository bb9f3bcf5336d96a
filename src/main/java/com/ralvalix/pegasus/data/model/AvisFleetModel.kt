/*
 * Holds a fleet name and id along with a flag marking the current fleet.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

class AvisFleetModel(var name: String?, var fleetId: String?, var isCurrentFleet: Boolean): Serializable
