/*
 * Serializable holder for one nullable count that starts at zero until it is overwritten.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class NumberCompletedBookResponse : Serializable{
     var completed:Int?= 0
}
