/*
 * Shows a photo gallery screen whose gallery view is bound from the layout by id; initViews only
 * sets the status-bar colour and puts nothing into the gallery.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.lorvetro.evop.framework.ui.PhotoGalleryView;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;

public class OrderPhotoActivity extends LiaoBaseActivity {


    @BindView(R.id.photogalleryview)
    PhotoGalleryView photoGalleryView;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_orderphoto;
    }
}
