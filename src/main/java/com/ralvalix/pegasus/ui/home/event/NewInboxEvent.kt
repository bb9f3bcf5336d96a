/*
 * Plain event holder that wraps one Notification, fixed at construction.
 */
package com.ralvalix.pegasus.ui.home.event

import com.ralvalix.pegasus.data.model.Notification

class NewInboxEvent(val notification: Notification)
