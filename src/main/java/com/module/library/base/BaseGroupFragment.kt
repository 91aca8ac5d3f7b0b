package com.module.library.base

/**
 * Base of a fragment that groups child pages: it also reports onFragmentShow when it is shown.
 */
abstract class BaseGroupFragment : BaseFragment() {

    open fun onFragmentShow() {}

    override fun onShow() {
        super.onShow()
        onFragmentShow()
    }
}
