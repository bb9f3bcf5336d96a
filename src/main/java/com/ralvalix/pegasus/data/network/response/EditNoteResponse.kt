/*
 * Reply to a note edit, carrying the note text, empty by default.
 */
package com.ralvalix.pegasus.data.network.response

class EditNoteResponse : AbstractResponse() {
    var note: String = ""
}
