/*
 * Supplies a ViewPager with pages from a list of AbstractFragment instances given through
 * setFragments, and stores the page the pager marks as primary in primaryFragment. Every position
 * is reported as POSITION_NONE, and no page state is saved or restored, so pages always come from
 * the current list. Call setFragments before the pager asks for items.
 */
package com.tools.base.ui;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.telravik.tool.base.fragment.AbstractFragment;

import java.util.List;

public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    public AbstractFragment<?> primaryFragment;
    private List<AbstractFragment<?>> fragments;
    /**
     * Opened in each constructor and used only by destroyItem to queue removals; releaseFragments
     * sets it to null, and destroyItem relies on it being set.
     */
    private FragmentTransaction currentTransaction;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        currentTransaction = fm.beginTransaction();
    }

    @SuppressWarnings("deprecation")
    public MainSectionsPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        currentTransaction = fm.beginTransaction();
    }


    /**
     * Because every object reports POSITION_NONE, notifyDataSetChanged destroys and
     * re-instantiates all pages, so a replaced list shows up.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * The superclass is not called, so its per-position state saving for the removed page does not
     * run; the removal is only queued.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        currentTransaction.remove((AbstractFragment<?>) object);
    }

    /**
     * Any exception from the superclass commit is swallowed, so a pager update never throws from
     * here.
     */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public List<AbstractFragment<?>> getFragments() {
        return fragments;
    }

    /**
     * Calls onDestroy directly on each page, and an exception skips the rest. clear() empties the
     * caller's own list, because setFragments stores only the reference.
     */
    public void releaseFragments() {
        if (fragments != null) {
            try {
                for (AbstractFragment<?> fragment : fragments) {
                    fragment.onDestroy();
                }
            } catch (Exception ignored) {

            }
            fragments.clear();
            fragments = null;
            currentTransaction = null;
        }
    }

    public void setFragments(List<AbstractFragment<?>> fragments) {
        this.fragments = fragments;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        primaryFragment = object instanceof AbstractFragment<?> ? (AbstractFragment<?>) object : null;
    }
}
