package com.ralvalix.pegasus.ui.card

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Country names for the billing-address field of the card form. ArrayAdapter's own filter narrows
 * the drop-down list to the names that start with what is typed.
 */
class CountryCardAdapter(context: Context) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line)
