package com.ralvalix.pegasus.data.network.response

/**
 * Reply of the socket event updateShareLocation.
 */
class UpdateLocationResponse : AbstractResponse()
