package com.ralvalix.pegasus.data.network.response

/**
 * Reply of POST /api/v1/report/inbox-notification (report server).
 */
class InboxUnReadResponse : AbstractResponse()
