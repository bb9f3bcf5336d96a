/*
 * Response wrapper whose payload is a fleet about-setting, null when absent.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.fleet.FleetInfo

class AboutSettingResponse : AbstractResponse() {

    var response: FleetInfo.AboutSetting? = null

}
