/*
 * Wires Dagger for the corporate info screen: it contributes an injector for the fragment and,
 * once per activity scope, extracts the traveler and company responses from the activity's
 * launching intent.
 */
package com.ralvalix.pegasus.ui.corporate.info

import com.ralvalix.pegasus.data.network.response.CompanyResponse
import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlin.jvm.JvmStatic

@Module
abstract class CorporateInfoModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): CorporateInfoFragment


    @Module
    companion object {
        @JvmStatic
        @ActivityScoped
        @Provides
        fun companyModel(activity: CorporateInfoActivity): CompanyResponse? {
            val serializable = activity.intent.getSerializableExtra("CompanyResponse")
            // Yields null when the extra is missing or holds another type, so injected consumers
            // must handle a null company.
            return if (serializable is CompanyResponse) serializable else null
        }


        @JvmStatic
        @ActivityScoped
        @Provides
        fun travelerInfoModel(activity: CorporateInfoActivity): TravelerInfoResponse? {
            val serializable = activity.intent.getSerializableExtra("TravelerInfoResponse")
            // Follows the same rule as the company extra, keyed by TravelerInfoResponse.
            return if (serializable is TravelerInfoResponse) serializable else null
        }
    }
}
