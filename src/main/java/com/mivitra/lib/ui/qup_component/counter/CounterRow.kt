/*
 * Renders a labelled counter row with decrease and increase buttons, keeps the current count in
 * mNumber, and reports it back through the inherited bloc callback and getData. getView seeds the
 * count from the inherited fieldValue. After that, every click updates the count, reruns
 * checkDisable to gate the buttons against the rules' min and max, refreshes the shown amount when
 * a price exists, and sends a CLICK pair. validValue checks the same bounds, and getData writes
 * the count in the form that rules.fieldType asks for.
 */
package com.mivitra.lib.ui.qup_component.counter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.mivitra.lib.R
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.models.CurrencyPrice
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.qup_component.QUpAction
import com.mivitra.lib.ui.qup_component.QUpViewImpl
import java.util.HashMap

class CounterRow(
    val context: Context,
    val rules: Rules,
    _item: Item
): QUpViewImpl(_item) {
    val price: CurrencyPrice? = _item.price
    /**
     * The current count is overwritten from fieldValue on each getView call, so a rebuilt view
     * starts from the stored value, not from clicks made on an earlier view.
     */
    private var mNumber = 0

    override fun getView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.counter_row, null, false)

        // A required field shows the format_required string with the title inserted and parsed as
        // HTML; otherwise the plain title is shown.
        view.findViewById<TextView>(R.id.tv_label).text = if (item.isRequired == true) {
            HtmlCompat.fromHtml(context.getString(R.string.format_required, rules.titleLabel), 0)
        } else {
            rules.titleLabel
        }

        view.findViewById<TextView>(R.id.tv_label).maxLines = 1
        // An Int is taken as is and a String is parsed, which throws on non-numeric text; any
        // other type, null included, leaves the count unchanged (0 on first build).
        when (val value = fieldValue) {
            is Int -> mNumber = value
            is String -> mNumber = value.toInt()
        }
        view.findViewById<TextView>(R.id.tv_label).ellipsize = TextUtils.TruncateAt.END
        // A null selectionMin or selectionMax falls back to 0 or Int.MAX_VALUE, here and in
        // validValue alike.
        val min = rules.selectionMin ?: 0
        val max = rules.selectionMax ?: Int.MAX_VALUE
        view.findViewById<TextView>(R.id.tv_value).text = mNumber.toString()
        view.findViewById<TextView>(R.id.tv_decrease).setOnClickListener {
            // There is no bound check here, because checkDisable disables this button once the
            // count reaches min, and the listener relies on that gating.
            mNumber--

            checkDisable(view.findViewById(R.id.tv_decrease), view.findViewById(R.id.tv_increase), mNumber, min, max)

            if (price != null) {
                view.findViewById<TextView>(R.id.tv_amount).text = getAmount(mNumber, rules.threshold, price)
            }
            view.findViewById<TextView>(R.id.tv_value).text = mNumber.toString()
            bloc?.invoke(Pair(QUpAction.CLICK, mNumber))
        }

        view.findViewById<TextView>(R.id.tv_increase).setOnClickListener {
            mNumber += 1
            checkDisable(view.findViewById(R.id.tv_decrease), view.findViewById(R.id.tv_increase), mNumber, min, max)
            if (price != null) {
                view.findViewById<TextView>(R.id.tv_amount).text = getAmount(mNumber, rules.threshold, price)
            }
            view.findViewById<TextView>(R.id.tv_value).text = mNumber.toString()
            bloc?.invoke(Pair(QUpAction.CLICK, mNumber))
        }
        // Sets the starting button state for the seeded count; for example, with min 0 and a
        // seeded count of 0, decrease starts disabled at half alpha.
        checkDisable(view.findViewById(R.id.tv_decrease), view.findViewById(R.id.tv_increase), mNumber, min, max)
        // The amount is written only when the item has a price; otherwise tv_amount keeps its
        // inflated content.
        if (price != null) {
            view.findViewById<TextView>(R.id.tv_amount).text = getAmount(mNumber, rules.threshold, price)
        }
        view.findViewById<View>(R.id.view_divider).visibility = if (rules.showDivider == true) View.VISIBLE else View.GONE
        return view
    }

    override fun getData(): HashMap<String, Any?> {
        val qData = super.getData()

        // fieldType picks the stored form: "String" stores "3" and "Int" stores 3, while any other
        // type leaves whatever super.getData put under fieldValue.
        when (rules.fieldType) {
            "String" -> {
                qData["fieldValue"] = mNumber.toString()
            }
            "Int" -> {
                qData["fieldValue"] = mNumber
            }
            else -> {}
        }
        return qData
    }


    override fun validValue(): Boolean {
        val min = rules.selectionMin ?: 0
        val max = rules.selectionMax ?: Int.MAX_VALUE
        // The range is inclusive: with min 1 and max 5, counts 1 and 5 pass while 0 and 6 fail.
        return mNumber in min..max
    }

    /**
     * When the count sits at both min and max at once, the first branch runs and both buttons
     * are disabled.
     */
    private fun checkDisable(decrease: TextView, increase: TextView, number: Int, min: Int, max: Int) {
        if (number <= min) {
            decrease.isEnabled = false
            decrease.alpha = 0.5f
            if (number < max) {
                increase.isEnabled = true
                increase.alpha = 1f
            } else {
                increase.isEnabled = false
                increase.alpha = 0.5f
            }
        } else if (number >= max) {
            increase.isEnabled = false
            increase.alpha = 0.5f
            decrease.isEnabled = true
            decrease.alpha = 1f
        } else {
            increase.isEnabled = true
            decrease.isEnabled = true
            increase.alpha = 1f
            decrease.alpha = 1f
        }
    }

    /**
     * A flat fee charges price.value whatever the count. Otherwise only units above the threshold
     * threshold (null means 0) are charged, and the amount is rounded for the currency in iso. Example:
     * value 2.5, threshold 2, count 5 gives 3 × 2.5 = 7.5. A count of 2 or less gives 0.
     */
    private fun getAmount(number: Int, threshold: Int?, price: CurrencyPrice): String {
        return if (item.isFlatFee == true) {
            NumberUtils.roundNumber(price.iso, price.value)
        } else {
            if (number - (threshold ?: 0) <= 0) {
                NumberUtils.roundNumber(price.iso, 0.0)
            } else {
                NumberUtils.roundNumber(price.iso, price.value  * (number - (threshold ?: 0)).toDouble())
            }
        }
    }
}
