/*
 * Menu detail response extending AbstractResponse, carrying a list of Item entries.
 */
package com.ralvalix.pegasus.data.network.response

import com.mivitra.lib.ui.models.Item

class MenuDetailResponse : AbstractResponse() {
    var data: ArrayList<Item>? = null
}
