/*
 * Grid of images built from relative paths. setUrls replaces the adapter's list, and each cell
 * turns its path into a full URL through ImagePathService and loads it with Picasso into a square
 * image view. Tapping a cell passes that item's stored string to the common manager's image
 * viewer. The view acts as its own item click listener, and init wires the listener and adapter
 * from every constructor.
 */
package com.lorvetro.evop.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.R;
import com.lorvetro.evop.framework.common.ICommonManager;
import com.lorvetro.evop.framework.service.ImagePathService;
import com.lorvetro.evop.ui.view.SquareImageView;
import com.mylhyl.cygadapter.CygAdapter;
import com.mylhyl.cygadapter.CygViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片集合
 */
public class PhotoGalleryView extends GridView implements AdapterView.OnItemClickListener{
    private ICommonManager commonManager = BisManagerHandle.getInstance().getCommonManager();


    private GridAdapter gridAdapter;

    public PhotoGalleryView(Context context) {
        super(context);
        init();
    }

    public PhotoGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        gridAdapter = new GridAdapter(getContext());
        setOnItemClickListener(this);
        setAdapter(gridAdapter);
    }


    public void setUrls(List<String> urls) {
        // The list is cleared before adding, so each call replaces the previous images instead of
        // appending to them.
        gridAdapter.clear(false);
        gridAdapter.addAll(urls);
    }

    public void setUrls(String[] urls) {
        gridAdapter.clear(false);
        // A null array throws here, because Arrays.asList does not accept null.
        gridAdapter.addAll(Arrays.asList(urls));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The stored string is passed on as given, without the static-host prefix that onBindData
        // adds for display.
        String imageUrl = gridAdapter.getItem(position);
        commonManager.openImageUrl(getContext(), "", imageUrl);
    }

    class GridAdapter extends CygAdapter<String> {

        public GridAdapter(Context context) {
            super(context, R.layout.item_photogallery, new ArrayList<String>());
        }

        @Override
        public void onBindData(CygViewHolder holder, String item, int position) {
            SquareImageView imageView = (SquareImageView) holder.findViewById(R.id.imageIv);
            String url = new ImagePathService(item).getImageUrl();
            // fit() resizes the image to the view's measured size, so Picasso waits until the cell
            // has been laid out before decoding.
            Picasso.with(PhotoGalleryView.this.getContext()).load(url).fit().into(imageView);
        }
    }

}
