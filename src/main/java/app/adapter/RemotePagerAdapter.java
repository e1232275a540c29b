/*
 * Feeds a ViewPager one PowerFragment per RemoteItem, passing the item's brand, fragment,
 * frequency, main frame and button fragment as string arguments.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.remote.PowerFragment;
import model.RemoteItem;

/**
 * The power check pages: one PowerFragment per power code, titled with its number.
 */
public class RemotePagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<RemoteItem> items;

    public RemotePagerAdapter(FragmentManager fragmentManager, ArrayList<RemoteItem> items) {
        // Only the visible page's fragment is resumed; the others stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        RemoteItem item = items.get(position);
        Bundle args = new Bundle();
        args.putString("brand", item.brand);
        args.putString("fragment", item.fragment);
        args.putString("frequency", item.frequency);
        args.putString("main_frame", item.mainFrame);
        args.putString("button_fragment", item.buttonFragment);
        PowerFragment fragment = new PowerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages are numbered from 1, so position 0 is titled "1".
        return String.valueOf(position + 1);
    }
}
