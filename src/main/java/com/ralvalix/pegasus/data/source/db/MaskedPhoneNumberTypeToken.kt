/*
 * Gives Gson the full ArrayList<String> type for masked phone numbers.
 */
package com.ralvalix.pegasus.data.source.db

import com.google.gson.reflect.TypeToken

internal class MaskedPhoneNumberTypeToken : TypeToken<ArrayList<String>>()
