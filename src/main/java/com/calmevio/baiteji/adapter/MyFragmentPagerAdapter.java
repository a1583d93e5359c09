/*
 * Serves the fragments of a list to a ViewPager by index: list order is page order and list size
 * is the page count.
 */
package com.calmevio.baiteji.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部导航的页面适配器
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept by reference, not copied, so changes made by the caller show up on the next
     * getItem or getCount.
     */
    private List<Fragment> list;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        // 旧的构造方法：页面切换时调用 setUserVisibleHint，各页面靠它懒加载
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
