package com.ralvalix.pegasus.booking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.note.NoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class NoteTest : HomeScreens() {
    /** The next note screen the app asks for, started as the system would. */
    private fun noteScreen(): Activity {
        var intent: Intent? = null
        waitUntil("the note screen") {
            intent = generateSequence { shadowApp.nextStartedActivity }.firstOrNull { it.component?.className == NoteActivity::class.java.name }
            intent != null
        }
        while (shadowApp.nextStartedActivity != null) Unit
        return launch(NoteActivity::class.java, intent!!)
    }

    /** Add photo: the gallery hands back a picture, then the app's crop screen runs and hands back its file. */
    private fun addPhoto(note: Activity) {
        click(note, R.id.btnAddImage)
        pickFromGallery(note)
    }

    @Test
    fun superHelperRideTakesANoteWithAPhoto() {
        // The fleet's only ride is a super helper (not bookable as a plain ride now or later).
        listOf("bNb" to false, "bLb" to false, "superHelper" to true).forEach { (field, value) -> server.setVehicleType("autoaide", "Sedan", field, value) }
        val home = home()
        click(home, R.id.tvDestination)
        search(home, R.id.edtDestination, "Central Station")
        val note = noteScreen()
        addPhoto(note)
        assertEquals(1, note.findViewById<LinearLayout>(R.id.llImages).childCount)
        type(note, R.id.edtNote, "Two boxes at the gate")
        click(note, R.id.btnSave)
        waitOn(note, "the photo uploaded and the note saved") { note.isFinishing }
        val instructions = home.presenter!!.tripViewModel.instructions!!
        assertEquals("Two boxes at the gate", instructions.content)
        assertEquals(1, instructions.images!!.size)
        assertTrue(instructions.images!![0].startsWith("uploads/"))
    }
}
