/*
 * Serializable wrapper around a list of package rates that is supplied at construction.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.book.PackageRate

import java.io.Serializable

class PackageRateResponse (val items: ArrayList<PackageRate>) : Serializable
