package com.braravio.datafactory.home.ui

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
	private val fragment: Fragment
) : Function0<Fragment> {
	/**
	 * Returns the fragment it was built with, on every call; it serves as the ViewModelStoreOwner.
	 */
	override fun invoke(): Fragment = fragment
}
