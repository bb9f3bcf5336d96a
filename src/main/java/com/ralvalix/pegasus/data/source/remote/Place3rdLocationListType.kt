/*
 * Captures the generic type List<Place3rdLocation?>? for Gson, which runtime type erasure would
 * otherwise lose.
 */
package com.ralvalix.pegasus.data.source.remote

import com.google.gson.reflect.TypeToken
import com.mivitra.mapprovider.model.Place3rdLocation

class Place3rdLocationListType internal constructor() :
    TypeToken<List<Place3rdLocation?>?>()
