/*
 * Hosts an XYSdkWebFragment in the fuli_fr_container of its wrapper layout, creating it lazily
 * once the page is both ready and visible to the user. onPageReady sets readiness, while
 * onActivityCreated and setUserVisibleHint both check the two conditions, so creation depends on
 * both flags whichever step sets the last one. Once the child exists, back presses and visibility
 * changes are forwarded to it.
 */
package com.wp.host.module.fuli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telravik.tool.base.fragment.AbstractFragment;
import com.wp.host.R;
import com.wp.host.databinding.FragmentFuliWrapperBinding;
import com.xiang.yun.major.adcore.web.XYSdkWebFragment;

import unnamed.StringDecoder;

public class FuLiFragment extends AbstractFragment<FragmentFuliWrapperBinding> {
    /**
     * Null until ensureWebFragment first runs and never replaced afterwards, so the child is added
     * at most once.
     */
    private XYSdkWebFragment webFragment;
    private String mainArg;
    private String extraArg;
    private boolean paused = false;
    private boolean pageReady = false;
    private boolean userVisible;

    @Override
    public void onPageReady() {
        this.pageReady = true;
    }

    @Override
    public FragmentFuliWrapperBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentFuliWrapperBinding.inflate(inflater);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false while no child exists, leaving the back press to the host.
        return this.webFragment != null && this.webFragment.onBackPressed();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed as well as setUserVisibleHint because the two flags can already both be true by
        // the time the activity is created.
        if (getUserVisibleHint() && this.pageReady) {
            ensureWebFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadArguments() {
        if (this.getArguments() != null) {
            // The first value falls back to an empty string when its key is absent, while the
            // second stays null if missing.
            this.mainArg = this.getArguments().getString(StringDecoder.decode(""), "");
            this.extraArg = this.getArguments().getString(StringDecoder.decode(""));
        }

    }

    public void ensureWebFragment() {
        if (this.webFragment == null) {
            this.webFragment = XYSdkWebFragment.newInstance();
            // Arguments are read right before setUrl, because the URL is the second value loaded;
            // with no arguments it stays null.
            this.loadArguments();
            this.webFragment.setUrl(this.extraArg);
            // commitAllowingStateLoss lets the add proceed even after state has been saved, at the
            // cost that the transaction may not survive a restore.
            this.getChildFragmentManager().beginTransaction().add(R.id.fuli_fr_container, this.webFragment, StringDecoder.decode("")).commitAllowingStateLoss();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (this.userVisible) {
            if (this.pageReady) {
                this.ensureWebFragment();
            }
        }

        // Forwarded for both true and false, so the child also learns when it is hidden.
        if (this.webFragment != null) {
            this.webFragment.setUserVisibleHint(isVisibleToUser);
        }

    }
}
