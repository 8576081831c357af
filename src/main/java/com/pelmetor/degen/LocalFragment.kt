/*
 * Shows the frament_custom layout and turns three text views into links that each open a WebView
 * activity: yinsi opens FailActivity, xieyi opens CommonActivity and beian opens AddActivity.
 * onCreateView stores the view in rootView so that onActivityCreated, which runs later, can find
 * the text views. The companion helpers receive the clicked view, but they use only the fragment
 * to build and start the intent.
 */
package com.pelmetor.degen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bashfu.degen.R

class LocalFragment : Fragment() {

    companion object {
        private fun startFailActivity(localFragment: LocalFragment, view: View) {
            localFragment.startActivity(Intent(localFragment.context, FailActivity::class.java))
        }

        private fun startCommonActivity(localFragment: LocalFragment, view: View) {
            localFragment.startActivity(Intent(localFragment.context, CommonActivity::class.java))
        }

        private fun startAddActivity(localFragment: LocalFragment, view: View) {
            localFragment.startActivity(Intent(localFragment.context, AddActivity::class.java))
        }
    }

    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.frament_custom, container, false)
        return rootView
    }

    /**
     * Each ?. lookup skips a link whose id is missing from the layout instead of throwing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rootView?.findViewById<TextView>(R.id.yinsi)?.setOnClickListener {
            startFailActivity(this, it)
        }

        rootView?.findViewById<TextView>(R.id.xieyi)?.setOnClickListener {
            startCommonActivity(this, it)
        }

        rootView?.findViewById<TextView>(R.id.beian)?.setOnClickListener {
            startAddActivity(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
