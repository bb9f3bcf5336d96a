/*
 * Reply whose return code is a string; toString gives e.g. "200;" for "200", or "null;" when
 * unset.
 */
package com.ralvalix.pegasus.data.network.response

class AddCompanyResponse  {

    var returnCode: String? = null
        internal set

    override fun toString(): String {
        return "${returnCode};"
    }
}
