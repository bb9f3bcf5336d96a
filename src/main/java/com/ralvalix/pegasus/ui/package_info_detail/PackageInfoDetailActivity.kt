/*
 * Shows package details for either a book or a receipt in a single-fragment screen. The companion
 * factories put the model and its list position into the launch intent, and onCreate hosts the
 * injected detail fragment.
 */
package com.ralvalix.pegasus.ui.package_info_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class PackageInfoDetailActivity : AppActivity2<PackageInfoDetailViewModel>() {

    override fun getViewModel(): Class<PackageInfoDetailViewModel> = PackageInfoDetailViewModel::class.java

    /**
     * Lazy defers building the fragment until onCreate finds the content frame empty.
     */
    @Inject
    @JvmField
    var lazy: Lazy<PackageInfoDetailFragment>? = null

    /**
     * An existing fragment in contentFrame, such as one restored after recreation, is kept rather
     * than replaced.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment setup
        supportFragmentManager.findFragmentById(R.id.contentFrame)
                ?: replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)

    }

    override fun getDefaultLayout(): Int = R.layout.package_info_detail_act

    /**
     * Each factory sets one model extra, MODELBOOK or MODELRRECEIPT, alongside POSITION.
     */
    companion object {
        fun getIntentBook(context: Context, book: Book?, position: Int) : Intent =
            Intent(context, PackageInfoDetailActivity::class.java)
                .putExtra("MODELBOOK", book)
                .putExtra("POSITION", position)

        fun getIntentReceipt(context: Context, receipt: Receipt?, position: Int) : Intent =
            Intent(context, PackageInfoDetailActivity::class.java)
                .putExtra("MODELRRECEIPT", receipt)
                .putExtra("POSITION", position)
    }
}
