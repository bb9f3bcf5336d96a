package com.ralvalix.pegasus.ui.home.event

/**
 * Bus event: a new inbox message arrived, so the unread count shown on home is refreshed.
 */
class InboxEvent
