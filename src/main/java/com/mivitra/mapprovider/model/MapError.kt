/*
 * Error result that pairs a numeric code with message text, typed as a MapProviderResponse.
 */
package com.mivitra.mapprovider.model

data class MapError(val code:Int, val error:String) : MapProviderResponse()
