/*
 * Hosts CalendarFragment in contentFrame with an up button and uses IntercityViewModel. It is
 * started through getIntent, whose preselected date CalendarModule reads back and hands to the
 * fragment.
 */
package com.ralvalix.pegasus.ui.intercity.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.intercity.IntercityViewModel
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import java.util.Date
import javax.inject.Inject

class CalendarActivity : AppActivity2<IntercityViewModel>() {

    /**
     * Because this is a Dagger Lazy, the fragment is built only when get() is first called.
     */
    @JvmField
    @Inject
    var lazy: Lazy<CalendarFragment>? = null

    override fun getDefaultLayout(): Int = R.layout.calendar_act

    override fun getViewModel(): Class<IntercityViewModel> {
        return IntercityViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setDisplayHomeAsUpEnabled(true)

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when the frame is empty, which avoids a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
        }
    }

    companion object {
        /**
         * The date is stored as a Serializable under "selectDate", and CalendarModule reads it
         * back with that same key.
         */
        fun getIntent(context: Context, selectDate: Date) =
            Intent(context, CalendarActivity::class.java)
                .putExtra("selectDate", selectDate)
    }
}
