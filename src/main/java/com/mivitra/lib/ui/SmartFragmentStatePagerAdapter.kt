package com.mivitra.lib.ui

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter that remembers the fragment made for each page, so getFragment(position) returns
 * the live page, or null while that page is not instantiated.
 */
abstract class SmartFragmentStatePagerAdapter<T : Fragment?>(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    private val registeredFragments = SparseArray<T>()

    @Suppress("UNCHECKED_CAST")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        registeredFragments.put(position, fragment as T)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getFragment(position: Int): T? = registeredFragments.get(position)
}
