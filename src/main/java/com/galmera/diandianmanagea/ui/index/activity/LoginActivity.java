/*
 * Password login screen. onCreate sends an already logged-in user straight to MainActivity.
 * Otherwise it loads the saved account and password, sets the layout, binds views and pre-fills
 * the fields. The login button checks that neither input is blank and calls userManager.login with
 * type 1 and the callback held by NetworkPresenter. On success the callback saves the account,
 * clears the stored password, records the user with loginManager, opens MainActivity and finishes.
 * The eye icon toggles whether the password is shown.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.login.ILoginManager;
import com.lorvetro.evop.framework.user.IUserManager;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.lorvetro.evop.framework.user.response.ILoginResponse;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.SPUtils;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.ValidUtils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;

public class LoginActivity extends LiaoBaseActivity {

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.img_eye)
    ImageView img_eye;
    @BindView(R.id.fra_wrong)
    ViewGroup fra_wrong;

    private String s_username, s_password;//保存的账号密码
    /**
     * Kept in fields because the success callback later reads account to save it.
     */
    private String account, password;

    private ILoginManager loginManager = BisManagerHandle.getInstance().getLoginManager();
    private IUserManager userManager = BisManagerHandle.getInstance().getUserManager();
    /**
     * Created in initViews; its callback object is reused for every login attempt.
     */
    private NetworkPresenter netResposne;

    /**
     * Passed as the first argument of userManager.login to select password login.
     */
    public static final int LOGIN_TYPE_PASSWORD = 1;//密码登录
    public static final int LOGIN_TYPE_MSG_CODE = 2;//验证码登录

    @OnClick({R.id.img_eye, R.id.btn_login})
    void onClick(View view) {
        if (view.getId() == R.id.btn_login) {
            account = et_account.getText().toString();
            if (ValidUtils.isBlank(account)) {
                T.showShort(this, "请输入账号");
                return;
            }
            password = et_password.getText().toString();
            if (ValidUtils.isBlank(password)) {
                T.showShort(this, "请输入密码");
                return;
            }
            // The argument order is password before account.
            userManager.login(LOGIN_TYPE_PASSWORD, password, account, netResposne.loginCallback);/////登录
        } else if (view.getId() == R.id.img_eye) {
            // The selected state is the only record of visibility: the icon and the input type
            // below both follow it.
            img_eye.setSelected(!img_eye.isSelected());////是否展示密码
            img_eye.setImageResource(img_eye.isSelected() ? R.mipmap.ic_open_eye : R.mipmap.ic_close_eye);
            // TYPE_CLASS_TEXT alone shows the text; adding the password variation masks it.
            et_password.setInputType(img_eye.isSelected() ? InputType.TYPE_CLASS_TEXT :
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);////状态切换
            et_password.setSelection(et_password.length());////光标移至末尾
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //检查登录
        if (loginManager.isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        s_username = SPUtils.getString(this, "USERNAME");
        s_password = SPUtils.getString(this, "PASSWORD");
        setContentView(getContentView());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);
        initViews(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        netResposne = new NetworkPresenter(this);
        // The saved password is filled in only when a saved account exists.
        if (!TextUtils.isEmpty(s_username)) {
            et_account.setText(s_username);
            et_password.setText(s_password);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    /**
     * Owns the loading dialog, built with the activity context, and the login callback that shows
     * and dismisses it.
     */
    class NetworkPresenter {
        private Context context;
        LoadingDialog loadingDialog;

        NetworkPresenter(Context context) {
            this.context = context;
            loadingDialog = new LoadingDialog(context);
        }

        ICallback<ILoginResponse> loginCallback = new ICallback<ILoginResponse>() {

            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFailure(Exception exception) {
                loadingDialog.dismiss();
                T.showShort(context, "服务器异常");
            }

            @Override
            public void onSuccess(ILoginResponse response) {
                loadingDialog.dismiss();
                // The dialog is already dismissed on either path; a non-success state shows the
                // message from the response and stays on this screen.
                if (response.getState() == State.SUCCESS) {//成功
                    SPUtils.save(LoginActivity.this, "USERNAME", account);
                    // Only the account is kept: a null value removes a password kept before.
                    SPUtils.save(LoginActivity.this, "PASSWORD", null);
                    UserInfo userInfo = response.getUserInfo();
                    loginManager.login(LoginActivity.this, userInfo);
                    MainActivity.startActivity(context);
                    finish();
                } else {
                    T.showShort(context, response.getMsg());
                }
            }
        };
    }
}
