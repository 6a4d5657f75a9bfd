/*
 * Serves the list of Fragment pages given at construction to a FragmentPagerAdapter, with getCount
 * and getItem both reading that list.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    /**
     * 构造参数传入
     */
    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * 每一页为一个Fragment
     */
    @Override
    public int getCount() {
        // A null list counts as zero pages, so nothing is shown instead of failing.
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * 获取fragment
     */
    @Override
    public Fragment getItem(int position) {
        // With a non-null list, a position outside the list throws from List.get.
        return fragments == null ? null : fragments.get(position);
    }

    /**
     * 该函数来自 PagerAdapter
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Delegates unchanged to the base PagerAdapter behaviour.
        return super.instantiateItem(container, position);
    }

}
