package com.ralvalix.pegasus.data.network.response

/**
 * Socket push "noDriver": the booking it is about (bookId) and the event id to acknowledge (id).
 */
class BookNoDriverResponse : AbstractResponse()
