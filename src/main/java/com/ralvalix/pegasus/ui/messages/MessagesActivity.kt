/*
 * Hosts the messages screen. getIntent builds a launch intent that carries a "bookId" extra, which
 * MessagesModule reads back. onCreate and onNewIntent place a MessagesFragment, injected through a
 * Dagger Lazy, into the contentFrame container, so the fragment is created only when it is first
 * needed.
 */
package com.ralvalix.pegasus.ui.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class MessagesActivity : AppActivity2<MessagesViewModel>() {
    companion object {
        fun getIntent(context: Context, bookId: String?): Intent {
            val intent = Intent(context, MessagesActivity::class.java)
            intent.putExtra("bookId", bookId)
            // Finishes any activities that sit above an existing instance of this activity in the
            // task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    @Inject
    @JvmField
    var lazy: Lazy<MessagesFragment>? = null

    override fun getDefaultLayout(): Int {
        return R.layout.messages_act
    }

    override fun getViewModel(): Class<MessagesViewModel> {
        return MessagesViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startServiceNotRunning()
        setDisplayHomeAsUpEnabled(true)
        // The fragment is added only when the container is empty, so a state restore keeps the
        // fragment the framework re-created instead of stacking a second one.
        var messagesFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (messagesFragment == null) {
            replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A Dagger Lazy returns the same instance on every get, so this places the same fragment
        // again rather than a new one.
        replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
    }
}
