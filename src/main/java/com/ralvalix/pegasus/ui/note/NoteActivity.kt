/*
 * Hosts a NoteFragment in contentFrame, using the note_act layout and NoteViewModel through the
 * AppActivity2 base. On first creation it adds the injected fragment, and it forwards every touch
 * to the current fragment before the default handling runs. The companion builds the launch Intent
 * whose extras NoteModule reads back.
 */
package com.ralvalix.pegasus.ui.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent

import androidx.fragment.app.Fragment

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity

import javax.inject.Inject

class NoteActivity : AppActivity2<NoteViewModel>() {

    @Inject
    @JvmField
    var lazy: dagger.Lazy<NoteFragment>? = null

    override fun getDefaultLayout(): Int {
        return R.layout.note_act
    }

    override fun getViewModel(): Class<NoteViewModel> {
        return NoteViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only when the frame is empty, so after recreation the restored
        // fragment is kept rather than a second one being placed.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            val fragment = lazy?.get()
            // The cast throws if lazy was never injected, because the fragment is then null.
            replaceFragmentInActivity(fragment as Fragment, R.id.contentFrame)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches go to the fragment currently in contentFrame, which after recreation is the
        // restored one. The !! throws if injection never ran.
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as? NoteFragment
            ?: lazy?.get()
        fragment!!.touchEvent(event)
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Callers must use this builder, because the "imageData" and "action" keys must match
         * NoteModule. The instruction may be null, but NoteModule requires the action.
         */
        fun getIntent(context: Context, instruction: InstructionsEvent?, action:String): Intent {
            return Intent(context, NoteActivity::class.java)
                .putExtra("imageData", instruction)
                .putExtra("action", action)
        }
    }
}
