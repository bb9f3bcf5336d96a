package com.ralvalix.pegasus.data.network.response

/**
 * Reply of GET /api/log_level: the android.util.Log level for Logger.
 */
class LogConfigResponse {
    var level: Int = 0
}
