package com.braravio.datafactory.mine.ui

import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.databinding.SplashFragmentBinding

/**
 * The navigation graph's blank start: MainNavigationActivity navigates on to the guide or the
 * login at once, so that screen is the only one created.
 */
class SplashFragment : BaseViewBindingFragment<SplashFragmentBinding>()
