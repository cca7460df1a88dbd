package app.ui.adapter;

import a.l.a.r;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.media.music.ringtone.cutter.view.CmViewPager;

import java.util.List;

/**
 * A Pager adapter to hold fragments list.
 */
public class PagerFragmentAdapter extends r {
    /**
     * Each index must match its position in the pager, since the overrides below index this list
     * directly.
     */
    public List<Fragment> fragments;
    public CmViewPager viewPager;

    public PagerFragmentAdapter(a.l.a.m manager, List<Fragment> fragments,
                                CmViewPager viewPager) {
        super(manager, 0);
        this.fragments = fragments;
        this.viewPager = viewPager;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
        // Keeps instantiatedItems in step with e, which adds the entry for the same position.
        viewPager.instantiatedItems.remove(position);
    }

    @Override
    public int c() {
        // A null list reports zero pages.
        return fragments == null? 0 : fragments.size();
    }

    @Override
    public int d(Object object) {
        // -2 marks a fragment that is no longer in the list, -1 an unchanged one
        return fragments.indexOf(object) == -1 ? -2 : -1;
    }

    @Override
    public Object e(ViewGroup container, int position) {
        viewPager.instantiatedItems.put(position, fragments.get(position));
        return super.e(container, position);
    }

    @Override
    public Fragment l(int position) {
        // position must be within fragments.size().
        return fragments.get(position);
    }
}
