/*
 * Holds one parsed BookingLocation, or null, alongside inherited response fields.
 */
package com.mivitra.mapprovider.model

class SearchDetailResponse(
    var searchDetail: BookingLocation?
) : MapProviderResponse()
