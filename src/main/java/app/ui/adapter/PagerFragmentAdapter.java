package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.media.music.ringtone.cutter.view.CmViewPager;

import java.util.List;

/**
 * A Pager adapter to hold fragments list.
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Each index must match its position in the pager, since the overrides below index this list
     * directly.
     */
    public List<Fragment> fragments;
    public CmViewPager viewPager;

    public PagerFragmentAdapter(FragmentManager manager, List<Fragment> fragments,
                                CmViewPager viewPager) {
        super(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.viewPager = viewPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Keeps instantiatedItems in step with instantiateItem, which adds the entry for the same position.
        viewPager.instantiatedItems.remove(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages.
        return fragments == null? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment that is no longer in the list gets POSITION_NONE, so the pager drops it
        return fragments.indexOf(object) == -1 ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        viewPager.instantiatedItems.put(position, fragments.get(position));
        return super.instantiateItem(container, position);
    }

    @Override
    public long getItemId(int position) {
        // Page 1 is replaced by other fragments: each one gets its own tag, so a dropped page is
        // not attached again in place of the new one.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public Fragment getItem(int position) {
        // position must be within fragments.size().
        return fragments.get(position);
    }
}
