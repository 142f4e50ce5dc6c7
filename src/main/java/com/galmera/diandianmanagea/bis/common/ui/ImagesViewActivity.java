/*
 * Pages through several images given as a urls string-array extra, with one ImageFragment per page
 * and a "current/total" counter. With no urls it finishes at once and lays out nothing. The inner
 * adapter creates each page's fragment on first request and caches it by position.
 */
package com.galmera.diandianmanagea.bis.common.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.TextView;

import com.lorvetro.evop.ui.fmk.BaseActivity;
import com.lorvetro.evop.utils.ScreenUtils;
import com.galmera.diandianmanagea.R;

public class ImagesViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    String title;
    String[] urls;

    ViewPager viewPager;
    TextView page;

    PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = getIntent().getStringExtra("title");
        urls = getIntent().getStringArrayExtra("urls");

        // The return after finish() is needed because the rest of onCreate would index into a null
        // or empty array.
        if (urls == null || urls.length == 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_imagesview);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        page = (TextView) findViewById(R.id.tv_page);

        // Sets a 30dp gap between pages, converted to pixels for this screen's density.
        viewPager.setPageMargin(ScreenUtils.dip2px(ImagesViewActivity.this, 30));
        viewPager.addOnPageChangeListener(this);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Seeds the counter for the first page, since onPageSelected does not fire for the initial
        // item.
        page.setText("1/" + urls.length);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so the third page of five shows 3/5.
        page.setText(String.format("%d/%d", position + 1, urls.length));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Caches fragments by position so that repeated getItem calls for one position return the
         * same instance.
         */
        SparseArray<ImageFragment> fragmentSparseArray = new SparseArray<>();

        public PagerAdapter(FragmentManager mFragmentManager) {
            super(mFragmentManager);
        }

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public Fragment getItem(int position) {
            ImageFragment mFragment = fragmentSparseArray.get(position);
            if (mFragment == null) {
                mFragment = ImageFragment.getInstance(urls[position], title);
                fragmentSparseArray.put(position, mFragment);
            }
            return mFragment;
        }
    }
}
