package com.ralvalix.pegasus.ui.third_party

import com.ralvalix.pegasus.AppViewModel
import javax.inject.Inject

class ThirdPartyViewModel @Inject constructor() : AppViewModel() {

    /**
     * The dispatch server: a payment page that comes back to it has finished.
     */
    fun getServer(): String = repository.getServer()
}
