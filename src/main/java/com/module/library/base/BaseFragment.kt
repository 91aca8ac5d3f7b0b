/*
 * Calls the subclass setup once the view exists and folds four lifecycle signals into one
 * visibility state: resumed, pager hint on, not hidden, and a view present. Only a change of that
 * state fires callbacks: onVisible then onShow, or onInvisible, onHide then onFragmentPause. When
 * the view is destroyed, the release hooks run first, then the view cache and rootView are
 * cleared.
 */
package com.module.library.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.HashMap

/**
 * Base fragment of the feature libraries: inflates [layoutId] into [rootView], runs initView,
 * initData and initListener once the view exists, and reports when it becomes visible to the user
 * (resumed, its pager page current, not hidden) or stops being so; release runs with the view's end.
 */
abstract class BaseFragment : Fragment() {
    @JvmField
    val tag: String = javaClass.simpleName

    @JvmField
    val TAG: String = javaClass.simpleName

    @JvmField
    var rootView: View? = null

    lateinit var mActivity: Activity

    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    private var shown = false

    abstract val layoutId: Int

    abstract fun initView()

    open fun initData() {}

    open fun initListener() {}

    /** Visible to the user. */
    open fun onVisible() {}

    /** No longer visible to the user. */
    open fun onInvisible() {}

    open fun onShow() {}

    open fun onHide() {}

    open fun onFragmentPause() {}

    open fun release() {}

    open fun onRelease() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mActivity stays unset when the context is not an Activity, and reading a lateinit
        // property before it is set throws.
        if (context is Activity) {
            mActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layoutId, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateShown()
    }

    override fun onResume() {
        super.onResume()
        updateShown()
    }

    override fun onPause() {
        super.onPause()
        updateShown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateShown()
    }

    private fun updateShown() {
        // For example, when a pager makes a resumed page non-current, its hint turns false and now
        // becomes false. onInvisible, onHide and onFragmentPause then fire once, and a second
        // false hint fires nothing.
        val now = isResumed && userVisibleHint && !isHidden && view != null
        if (now == shown) return
        shown = now
        if (now) {
            onVisible()
            onShow()
        } else {
            onInvisible()
            onHide()
            onFragmentPause()
        }
    }

    override fun onDestroyView() {
        // The release hooks run while the view and the cached views still exist, before the cache
        // is emptied.
        release()
        onRelease()
        super.onDestroyView()
        `_$_clearFindViewByIdCache`()
        rootView = null
    }

    /** Looks the id up in the fragment's view once and keeps it; null while there is no view. */
    open fun `_$_findCachedViewById`(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var found = cache[id]
        if (found == null) {
            // With no view nothing is cached, so a lookup before onViewCreated returns null and a
            // later one tries again.
            found = view?.findViewById(id) ?: return null
            cache[id] = found
        }
        return found
    }

    open fun `_$_clearFindViewByIdCache`() {
        viewCache?.clear()
    }
}
