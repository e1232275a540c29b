/*
 * Supplies a ViewPager with three fixed onboarding layouts: each page is inflated when the pager
 * asks for its position and removed when the pager discards it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ralrabex.acremotecontroller.R;

/**
 * The three onboarding pages.
 */
public class OnBoardingPagerAdapter extends PagerAdapter {
    private static final int[] PAGES = {
            R.layout.item_onboarding_page1,
            R.layout.item_onboarding_page2,
            R.layout.item_onboarding_page3
    };

    private final Context context;

    public OnBoardingPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so that the page is added exactly once, on the next line. The
        // view itself is returned as the pager's key, which isViewFromObject compares by identity.
        View page = LayoutInflater.from(context).inflate(PAGES[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
