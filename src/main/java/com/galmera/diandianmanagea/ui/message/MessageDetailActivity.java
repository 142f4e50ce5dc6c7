/*
 * Shows one message's text and marks that message on the server with status 3 as soon as the
 * screen opens. The message arrives as a Serializable intent extra under the key "messageInfo". On
 * back press the message ID is returned as the result, so the calling list can update that row
 * without reloading.
 */
package com.galmera.diandianmanagea.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.response.ITagMessageResponse;
import com.lorvetro.evop.framework.message.MessageInfo;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;

public class MessageDetailActivity extends LiaoBaseActivity {
    @BindView(R.id.tv_message)
    TextView tv_message;
    private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();
    private MessageInfo messageInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_messagedetail;
    }

    /**
     * The context is cast to Activity, so a context that is not an Activity throws
     * ClassCastException here.
     */
    public static void startActivityForResult(Context context, MessageInfo info, int request) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("messageInfo", info);
        ((Activity) context).startActivityForResult(intent, request);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        // The extra must be present: display, loadData and onBackPressed all dereference
        // messageInfo.
        messageInfo = (MessageInfo) getIntent().getSerializableExtra("messageInfo");

        // The tagging request runs in the background, and display shows the text at once without
        // waiting for it.
        loadData();
        display();
    }

    private void display() {
        tv_message.setText(messageInfo.getMessageContent());
    }

    private void loadData() {
        // Status 3 is the same value MyMessageActivity sets locally when this screen returns.
        carManageManager.tagMessage(messageInfo.getId(), 3, new ICallback<ITagMessageResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ITagMessageResponse response) {
                // A successful tag shows nothing; only a non-success state shows the server's
                // message.
                if (response.getState() != State.SUCCESS) {
                    T.showShort(MessageDetailActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                T.showShort(MessageDetailActivity.this, "服务器异常");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The ID is returned even when tagging failed; the list then marks the row locally all the
        // same.
        Intent intent = new Intent();
        intent.putExtra("id", messageInfo.getId());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
