/*
 * Hosts the book-update screen for one book: the injected type decides whether the
 * additional-services fragment goes into contentFrame, and an Otto subscriber closes the screen
 * once that same book is reported removed.
 */
package com.ralvalix.pegasus.ui.book.update

import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import com.squareup.otto.Subscribe
import javax.inject.Inject

class BookUpdateActivity : AppActivity2<BookUpdateViewModel>() {

    @Inject
    @JvmField
    var type = 0
    @Inject
    @JvmField
    var bookId = ""

    override fun getViewModel(): Class<BookUpdateViewModel> {
        return BookUpdateViewModel::class.java
    }

    override fun getDefaultLayout(): Int {
        return R.layout.book_update_act
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Type 1 shows the additional services screen
        if (type == 1) {
            val fragment = BookUpdateAddServicesFragment()
            // After a configuration change the fragment manager restores the fragment into
            // contentFrame itself, so replacing again would put a second copy there.
            if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
                replaceFragmentInActivity(fragment, R.id.contentFrame)
            }
        }
    }

    @Subscribe
    fun updateBook(event: UpdateBookEvent) {
        // Events for other books, or with any other update status, are ignored.
        if (bookId == event.book.bookId && event.book.updateStatus == Book.REMOVE) {
            finish()
        }
    }
}
