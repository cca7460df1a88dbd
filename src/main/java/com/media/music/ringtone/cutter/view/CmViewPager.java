/*
 * A ViewPager whose touch handling is switched by DurationFormatter.swipeEnabled, which is read on
 * every event so that a change applies at once.
 */
package com.media.music.ringtone.cutter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

import app.util.DurationFormatter;

/**
 * The main pager: keeps the fragments it has instantiated by position, and can be swiped only
 * while the "is_swipe" setting is on.
 */
public class CmViewPager extends ViewPager {

    public Map<Integer, Fragment> instantiatedItems = new HashMap<>();

    public CmViewPager(Context context) {
        super(context);
    }

    public CmViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false without calling super lets the children receive every touch, and
        // onTouchEvent below drops drags, so a swipe cannot turn the page; pages still change
        // through code.
        return DurationFormatter.swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return DurationFormatter.swipeEnabled && super.onTouchEvent(ev);
    }
}
