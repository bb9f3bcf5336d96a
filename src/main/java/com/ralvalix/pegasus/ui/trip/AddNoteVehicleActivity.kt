package com.ralvalix.pegasus.ui.trip

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows what is booked with the chosen vehicle: vehicle type, zone, menu, passengers, luggage and
 * the note, as handed over by the booking screen. Prices are shown only with "isShowPrice".
 */
class AddNoteVehicleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val lines = listOf("vehicleType", "zoneID", "menuName", "passenger", "luggage", "note")
            .mapNotNull { key -> extras?.get(key)?.toString()?.takeIf { it.isNotEmpty() } }
        val close = Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener { finish() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            lines.forEach { line -> addView(TextView(this@AddNoteVehicleActivity).apply { text = line }) }
            addView(close)
        })
    }
}
