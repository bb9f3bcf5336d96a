/*
 * Exposes the repository's about setting, which TermFragment reads to choose customized terms or
 * privacy links.
 */
package com.ralvalix.pegasus.ui.term

import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import javax.inject.Inject

class TermViewModel @Inject constructor(

) : AppViewModel() {

    fun getAboutSetting() : FleetInfo.AboutSetting? {
        return repository.getAboutSetting()
    }
}
