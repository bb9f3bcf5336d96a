/*
 * Date picker callback that builds a Calendar set to the picked year, zero-based month and day.
 */
package com.ralvalix.pegasus.ui.delivery

import android.widget.DatePicker
import java.util.Calendar

internal object PickUpDateChangedListener : DatePicker.OnDateChangedListener {
  override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
    with(Calendar.getInstance()) { set(year, month, dayOfMonth) }
  }
}
