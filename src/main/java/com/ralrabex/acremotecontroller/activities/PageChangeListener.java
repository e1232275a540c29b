/*
 * Implements ViewPager.OnPageChangeListener with all three callbacks left empty, so attaching it
 * makes no page scroll, selection or scroll-state change do anything.
 */
package com.ralrabex.acremotecontroller.activities;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
