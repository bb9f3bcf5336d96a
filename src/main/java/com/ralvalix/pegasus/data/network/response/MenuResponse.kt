/*
 * Menu response extending AbstractResponse, carrying a single Menu in data.
 */
package com.ralvalix.pegasus.data.network.response

import com.mivitra.lib.ui.models.Menu

class MenuResponse : AbstractResponse() {
    var data: Menu? = null
}
