package com.ralvalix.pegasus.data.model.book

import java.io.Serializable

/**
 * Holds a package's cash-on-pickup flag, false by default.
 */
class PackageInfo : Serializable {
    var cashOnPickUp: Boolean = false
}
