/*
 * Holds string constants in a companion object, so other code reads them as ReportDetails.NAME
 * without creating an instance. Each is const, so its value is inlined wherever it is used. The
 * section comments group them into event type names and the keys for each kind of info.
 */
package com.mivitra.analytics.model

class ReportDetails {
    companion object {
        const val ID = "socketId"

        const val EVENT = "event"

        //EVENT TYPES
        const val DISCONNECTED = "disconnected"
        const val CONNECTED = "connected"
        const val CONNECT_MANUAL = "manualConnect"
        const val ERROR = "error"
        const val REQUEST_JOB = "rqJob"
        const val INFO = "info"
        const val STATUS = "status"

        //STATUS_INFO
        const val FROM = "from"
        const val BOOK_ID = "bookId"

        //ERROR_INFO
        const val TYPE = "type"
        /**
         * Same string as the literal key HttpLogging uses for a failure's stack trace.
         */
        const val STACK_TRACE = "stacktrace"

        //CONNECTED_INFO & RP_INFO
        const val USER_ID = "userId"
        const val FLEET_ID = "fleetId"
        const val PHONE = "phone"
        const val INIT_TIME = "initTime"
        const val TIME = "time"

        const val PHONE_MANUFACTURER = "manufacturer"
        const val OS_BUILD = "osBuild"
        const val OS_VERSION = "osVersion"
        const val IME = "ime"
        const val APP_VERSION = "version"

        //NOTIFICATION_INFO
        const val ENABLE_NOTIFICATION = "enableNotification"
        const val DRAW_OVER_LAYS = "drawOverLays"
        const val IGNORE_BATTERY = "ignoreBattery"

        const val DROP = "drop"
        const val CRASH = "crash"
    }
}
