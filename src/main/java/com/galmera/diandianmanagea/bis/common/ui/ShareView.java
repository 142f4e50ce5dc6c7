/*
 * Share sheet content inflated into this FrameLayout: a grid of share targets and a cancel button.
 * ViewDialog calls binding to hand over the dialog, which the cancel button later dismisses.
 * Choosing a grid item sends the stored title, content, link and icon to that target, then closes
 * the dialog by simulating a cancel tap. The adapter lists only the two WeChat entries.
 */
package com.galmera.diandianmanagea.bis.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.ui.view.ViewDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galmera.diandianmanagea.R;

import java.util.ArrayList;
import java.util.List;

public class ShareView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener, ViewDialog.ViewDialogCallback {

    public static final String SHARE_APP_NAME = "点点单车出行";

    private ShareAdapter adapter;

    /**
     * Set only through binding. Until then it is null, and cancel does nothing.
     */
    private Dialog dialog;

    private GridView gv;

    private TextView cancelBtn;

    private final String title, content, url;

    private final int iconResId;

    public ShareView(@NonNull Context context, String title, String content, String url, int iconResId) {
        super(context);

        this.title = title;
        this.content = content;
        this.url = url;
        this.iconResId = iconResId;

        LayoutInflater.from(context).inflate(R.layout.view_share_dialog, this);

        gv = (GridView) findViewById(R.id.gv);
        gv.setOnItemClickListener(this);
        cancelBtn = (TextView) findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        adapter = new ShareAdapter();
        gv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelBtn) {
            if (dialog != null)
                dialog.dismiss();
        }
    }

    @Override
    public View binding(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps each ShareType to a share method and a flag: 0 for the friend variant, 1 for the
        // timeline or zone variant.
        ShareType mShareType = adapter.getItem(position);
        switch (mShareType) {
            case WECHAT_FRIEND:
                wechatShare(0);
                break;
            case WECHAT_TIMELINE:
                wechatShare(1);
                break;
            case QQ_FRIEND:
                qqshare(0);
                break;
            case QQ_ZONE:
                qqshare(1);
                break;
        }
        // Reuses the cancel handler so the dialog closes after every choice, whether or not the
        // share went through.
        cancelBtn.performClick();
    }

    private void wechatShare(int flag) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Shares a web-page link: webpageUrl is the page opened, and the title and description
        // appear on the shared card.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;

        // The thumbnail is decoded from the icon resource passed to the constructor.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), iconResId);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Flag 0 sends to a chat session; any other value posts to the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }

    private void qqshare(int flag) {

    }

    class ShareAdapter extends AbsBaseAdapter<ShareType> {

        public ShareAdapter() {
            // Passes null data to the base adapter and adds the entries afterwards through
            // addItems. Because only the two WeChat targets are added, onItemClick only ever sees
            // those two.
            super(ShareView.this.getContext(), null, R.layout.item_share_type);

            List<ShareType> data = new ArrayList<>();
            data.add(ShareType.WECHAT_FRIEND);
            data.add(ShareType.WECHAT_TIMELINE);

            addItems(data);
        }

        @Override
        public void binding(int position, View convertView, IViewHolder holder, ShareType item) {
            ImageView iconIv = holder.getView(R.id.iconIv);
            TextView nameTv = holder.getView(R.id.nameTv);

            iconIv.setImageResource(item.getIconResId());
            nameTv.setText(item.getName());
        }
    }
}
