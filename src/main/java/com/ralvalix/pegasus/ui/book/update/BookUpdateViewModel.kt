/*
 * Gives the book-update screens lookup of one book by id through the repository inherited from
 * AppViewModel.
 */
package com.ralvalix.pegasus.ui.book.update

import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.book.Book
import javax.inject.Inject

class BookUpdateViewModel @Inject constructor() : AppViewModel() {

    fun getBook(bookId: String): Book? {
        return repository.getBook(bookId)
    }
}
