/*
 * Immutable VoIP settings holder; the five flags default to null, while the three server strings
 * have no default.
 */
package com.mivitra.lib.library

class VoipSettingResponse(
    val enableIPv6: Boolean? = null,
    val enableStun: Boolean? = null,
    val enableTurn: Boolean? = null,
    val enableICE: Boolean? = null,
    val enableTLS: Boolean? = null,
    val stunServer: String?,
    val turnUser: String?,
    val turnPassword: String?
)
