/*
 * Runs a booking-cancel screen: the user picks a reason from one of two radio groups, chosen by
 * the injected isDelivery flag, and may add a comment. Submit stays disabled until the choice is
 * valid. On click, the selected button becomes a numeric code and is passed with the comment to
 * the presenter's cancelBook. The screen leaves for HomeActivity only when a matching successful
 * BookCancelResponse arrives on the Otto bus.
 */
package com.ralvalix.pegasus.ui.book.cancel

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.network.response.BookCancelResponse
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlinx.android.synthetic.main.book_cancel_frag.*

@ActivityScoped
class CancelFragment @Inject constructor() : AppFragment2<CancelViewModel>() {

    override fun getDefaultLayout(): Int = R.layout.book_cancel_frag

    // Injected from the activity intent. It picks the delivery or standard reason group, the
    // enable rule and the code table.
    @JvmField
    @Inject
    var isDelivery = false

    // Injected from the activity intent. It is used both to look up the book and to filter bus
    // events.
    @JvmField
    @Inject
    var bookId = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.cancel_booking_title))
        // Disable Submit button by default
        enableSubmit(-1)
        // Only one group is shown, so each branch wires a listener only on its own group.
        if (isDelivery) {
            radioGroup.gone()
            radioGroupDelivery.visibility()
            radioGroupDelivery.setOnCheckedChangeListener { _, i ->

                enableSubmit2(i)

                // The comment box is shown only for the delivery Other option and hidden for every
                // other choice.
                if (i != R.id.rdbOther_d) {
                    edtComment.gone()
                } else {
                    edtComment.visibility()
                }


            }
        } else {
            radioGroup.visibility()
            radioGroupDelivery.gone()
            // When no book is found, checkStatusToHideReason changes nothing, so the reason rows
            // keep their layout visibility.
            val book = presenter!!.getBook(bookId)
            checkStatusToHideReason(book)

            radioGroup.setOnCheckedChangeListener { _, i ->

                enableSubmit(i)
                if (i != R.id.rdbOther) {
                    edtComment.gone()
                } else {
                    edtComment.visibility()
                }

            }

        }



        // Set up click event


        edtComment.addTextChange {
            // Typing re-runs the check for whichever group is active, because the Other option is
            // valid only with non-empty text.
            if (isDelivery) {
                enableSubmit2(radioGroupDelivery.checkedRadioButtonId)
            } else {
                enableSubmit(radioGroup.checkedRadioButtonId)
            }
        }
        btnSubmit.addOnClick {
            // The book is read again at click time. If it no longer exists, the screen closes
            // instead of sending a request.
            val book = presenter!!.getBook(bookId)
            if (book != null) {
                presenter!!.cancelBook(book.bookId, book.fleetId, getCode(), edtComment.text.toString())
            } else activity?.finish()

        }


    }

    // A pending book always hides the driver-asked-cancel row. In every status, stoppedDispatch ==
    // true hides the driver-far row, and a null stoppedDispatch counts as false. For example, a
    // non-pending book with stoppedDispatch false shows both rows.
    private fun checkStatusToHideReason(book: Book?) {
        //check status
        book?.let {
            if (it.status == Book.PENDING) {
                rdbDriverAskCancel.gone()
                view1.gone()
                if (it.stoppedDispatch == true) {
                    rdbDriverFar.gone()
                    view_line_DriverFar.gone()
                } else {
                    rdbDriverFar.visibility()
                    view_line_DriverFar.visibility()
                }
            } else {
                if (it.stoppedDispatch == true) {
                    rdbDriverAskCancel.gone()
                    view1.gone()
                    rdbDriverFar.gone()
                    view_line_DriverFar.gone()
                } else {
                    rdbDriverAskCancel.visibility()
                    view1.visibility()
                    rdbDriverFar.visibility()
                    view_line_DriverFar.visibility()
                }
            }
        }
    }

    // Maps the checked button to a code, and each group uses its own table. In the standard group,
    // rdbWaitedLong gives 3, and Other or no selection falls to 5. In the delivery group, an
    // unlisted choice gives 0.
    private fun getCode(): Int {
        return if (isDelivery) {
            when (radioGroupDelivery.checkedRadioButtonId) {
                R.id.rdbChangePlan -> 3
                R.id.rdbChangeLocation -> 2
                R.id.rdbWaitedLong_d -> 1
                else -> 0
            }
        } else {
            when (radioGroup.checkedRadioButtonId) {
                R.id.rdbFoundAnother -> 0
                R.id.rdbDriverFar -> 1
                R.id.rdbWrongLocation -> 2
                R.id.rdbWaitedLong -> 3
                R.id.rdbDriverAskCancel -> 4
                else -> 5
            }
        }

    }

    @Subscribe
    fun onCancelResponse(responseBook: BookCancelResponse) {
        // Responses for other bookings or with any other returnCode are ignored here.
        if (responseBook.returnCode == 1 && responseBook.bookId == bookId) {
            presenter?.closeLoading()
            // HomeActivity is started before this activity is finished, so the user lands on home.
            startActivity(Intent(activity, HomeActivity::class.java))
            activity?.finish()
        }
    }

    private fun enableSubmit(checkId: Int) {
        // Submit needs a chosen reason; the Other option also needs a comment
        btnSubmit.isEnabled = when {
            // RadioGroup reports -1 when nothing is checked, and the initial call passes -1 to
            // start disabled.
            checkId == -1 -> false
            checkId != R.id.rdbOther -> true
            else -> edtComment.text.toString().isNotEmpty()
        }
    }

    // This mirrors enableSubmit but checks against the delivery Other button.
    private fun enableSubmit2(checkId: Int) {
        // Submit needs a chosen reason; the Other option also needs a comment
        btnSubmit.isEnabled = when {
            checkId == -1 -> false
            checkId != R.id.rdbOther_d -> true
            else -> edtComment.text.toString().isNotEmpty()
        }
    }

    @Subscribe
    fun updateFragment(event: UpdateBookEvent) {
        event.book.let {
            // Reason visibility is refreshed only for this booking, and updates flagged REMOVE are
            // skipped.
            if (it.bookId == bookId && it.updateStatus != Book.REMOVE) {
                checkStatusToHideReason(it)
            }
        }
    }
}
