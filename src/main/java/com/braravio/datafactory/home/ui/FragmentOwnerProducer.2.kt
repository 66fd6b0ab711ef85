package com.braravio.datafactory.home.ui

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself, which serves as the ViewModelStoreOwner.
 */
private class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
