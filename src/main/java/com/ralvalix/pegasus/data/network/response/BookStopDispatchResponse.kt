package com.ralvalix.pegasus.data.network.response

/**
 * Socket push "stoppedDispatch": the booking it is about (bookId) and the event id to acknowledge (id).
 */
class BookStopDispatchResponse : AbstractResponse()
