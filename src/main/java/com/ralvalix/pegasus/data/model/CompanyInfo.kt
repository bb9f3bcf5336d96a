package com.ralvalix.pegasus.data.model

import java.io.Serializable

/**
 * The company found by a corporate id (check_company_available).
 */
class CompanyInfo : Serializable {
    var name: String? = null
}
