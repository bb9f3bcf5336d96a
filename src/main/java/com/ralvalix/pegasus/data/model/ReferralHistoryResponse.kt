/*
 * Serializable entry of referral history; every text field defaults to null and edited to false,
 * so all constructor arguments are optional.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

data class ReferralHistoryResponse (var type:String? = null,
                                    var code:String? = null,
                                    var createdDate:String? = null,
                                    var userId:String? = null,
                                    var edited:Boolean = false):Serializable
