package com.ralvalix.pegasus.data.source.remote

import com.google.gson.reflect.TypeToken
import com.mivitra.mapprovider.model.Place3rdLocation

/**
 * Subclassing keeps the full generic list type available to Gson at runtime.
 */
class RemoteDataSourceCallSocket3rdAsync2 internal constructor() :
    TypeToken<List<Place3rdLocation?>?>()
