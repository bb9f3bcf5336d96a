/*
 * Builds the promo picker in code when the dialog is created. setData() must come first, because
 * onCreate() turns the filtered promos into a single-choice list. On Apply, the checked row is
 * looked up in that same promos list, so list rows and promos share indexes.
 */
package com.ralvalix.pegasus.ui.trip

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatDialog
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.network.response.ListPromoResponse
import com.ralvalix.pegasus.data.network.response.filterPromo

/**
 * Lists the promos the user can claim for this booking. Apply hands the chosen one to the listener
 * and sets [isApply]; Back closes without one and sets [isBack].
 */
class ClaimPromoDialog(context: Context) : AppCompatDialog(context) {
    var isApply = false
        private set
    var isBack = false
        private set
    private var promos: List<Promo> = emptyList()
    private var isAuto = false
    private var listener: ((Promo) -> Unit)? = null

    /**
     * [isAuto] preselects the first promo, as for an automatic claim.
     */
    fun setData(response: ListPromoResponse, isAuto: Boolean) {
        // A null list in the response becomes empty, and only what filterPromo keeps is offered.
        promos = (response.list ?: emptyList()).filterPromo()
        this.isAuto = isAuto
    }

    fun setListener(listener: (Promo) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.promo)
        val list = ListView(context)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice,
            promos.map { "${it.promotionCode ?: ""} ${it.getAllValue()}" })
        // Nothing is preselected outside auto mode or when there are no promos.
        if (isAuto && promos.isNotEmpty()) list.setItemChecked(0, true)
        val apply = Button(context).apply { setText(R.string.apply) }
        apply.setOnClickListener {
            // With no row checked the position is -1, so getOrNull returns null, Apply does
            // nothing and the dialog stays open.
            promos.getOrNull(list.checkedItemPosition)?.let { promo ->
                isApply = true
                // isApply is already true when the listener runs.
                listener?.invoke(promo)
                dismiss()
            }
        }
        val back = Button(context).apply { setText(R.string.back) }
        back.setOnClickListener {
            isBack = true
            dismiss()
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(apply)
            addView(back)
        })
    }
}
