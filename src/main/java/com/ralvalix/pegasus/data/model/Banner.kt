/*
 * Describes a banner with its image, target view and optional action, each field exposed to Gson
 * under its JSON name. The raw applyTo and action strings are mapped to enums through the
 * companion get operators. Callers read apply and action1 instead of matching the text themselves.
 */
package com.ralvalix.pegasus.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Banner : Serializable {

    @Expose
    @SerializedName("action")
    var action: String? = null
    @Expose
    @SerializedName("actionContent")
    var actionContent: String? = null
    @Expose
    @SerializedName("activate")
    var activate: Boolean? = null
    @Expose
    @SerializedName("applyTo")
    var applyTo: String? = null

    @Expose
    @SerializedName("fleetId")
    var fleetId: String? = null
    /**
     * Reads the JSON key _id into id.
     */
    @Expose
    @SerializedName("_id")
    var id: String? = null
    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null
    @Expose
    @SerializedName("name")
    var name: String? = null
    @Expose
    @SerializedName("viewType")
    var viewType: String? = null

    val apply: ApplyTo
        get() = ApplyTo[applyTo]

    val action1: Action?
        get() = Action[action]

    enum class ApplyTo {
        HOME, OTHER;

        companion object {
            /**
             * Only the exact text "Other view" gives OTHER; null or any other string falls back to
             * HOME.
             */
            operator fun get(applyTo: String?): ApplyTo {
                return when (applyTo) {
                    "Other view" -> OTHER
                    else -> HOME
                }
            }
        }
    }

    enum class Action {
        PHONE, WEB_SITE, MAIL_TO;

        companion object {
            /**
             * Unlike ApplyTo there is no default, so null or unrecognized text gives null.
             */
            operator fun get(action: String?): Action? {
                return action?.let {
                    when (it) {
                        "Make a call" -> PHONE
                        "Link to website" -> WEB_SITE
                        "Send an email" -> MAIL_TO
                        else -> null
                    }
                }
            }
        }
    }
}
