package com.ralvalix.pegasus.ui.note

import java.io.Serializable

/**
 * A booking's instructions: the note text and the uploaded image urls, as the server sends them
 * under "instructions". Posted on the bus when the note screen saves them. [url] is a single image
 * opened for viewing only (a chat photo).
 */
class InstructionsEvent(
    var content: String? = null,
    var images: ArrayList<String>? = null,
    var url: String? = null
) : Serializable
