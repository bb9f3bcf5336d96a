/*
 * Hosts the add-card screen: getIntent packs an IntentAddCardModel under cardData, AddCardModule
 * reads it back from the intent, and onCreate places the injected AddCardFragment in contentFrame.
 */
package com.ralvalix.pegasus.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.IntentAddCardModel
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class AddCardActivity : AppActivity2<AddCardViewModel>() {

    override fun getDefaultLayout(): Int {
        return R.layout.add_card_act
    }

    override fun getViewModel(): Class<AddCardViewModel> {
        return AddCardViewModel::class.java
    }

    /**
     * Lazy defers creating the fragment until get() is called, which happens only when
     * contentFrame is empty.
     */
    @Inject
    @JvmField
    var lazy: Lazy<AddCardFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment restored after recreation already fills contentFrame, so no new one is
        // created.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            val con = lazy?.get() as Fragment
            replaceFragmentInActivity(con, R.id.contentFrame)
        }
    }

    companion object {
        fun getIntent(context: Context, model: IntentAddCardModel): Intent {
            val intent = Intent(context, AddCardActivity::class.java)
            intent.putExtra("cardData", model)
            return intent
        }
    }
}
