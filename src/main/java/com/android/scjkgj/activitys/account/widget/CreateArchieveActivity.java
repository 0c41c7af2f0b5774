/*
 * Collects a name, an ID card number and a region picked from a popup, checks them in order, and
 * asks CreateArchController to create a health record for the logged-in phone. The phone is
 * recovered by AES-decrypting the "name" preference that LoginActivity stores on login. On success
 * the same name and ID number go to BindIdPresenterImp for automatic binding and the screen
 * closes. Binding failures come back through the BindIdView callbacks as toasts.
 */
package com.android.scjkgj.activitys.account.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.presenter.BindIdPresenterImp;
import com.android.scjkgj.activitys.account.presenter.CreateArchController;
import com.android.scjkgj.activitys.account.view.BindIdView;
import com.android.scjkgj.activitys.account.view.CreateArchView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.UserBindStatusEntity;
import com.android.scjkgj.bean.arch.Area;
import com.android.scjkgj.callback.BindIdListener;
import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.AreaSelect.SelectAreaPopupWindow;

/**
 * 建立健康档案：姓名、身份证号、所属地区，建档成功后自动绑定
 */
public class CreateArchieveActivity extends BaseActivity implements BindIdView {

    private EditText nameEt;

    private EditText idEt;

    private TextView areaTv;

    /**
     * Stays null until the region popup returns a selection; create() refuses to submit while it
     * is null.
     */
    private Area area;

    private CreateArchController createArchController;

    private BindIdPresenterImp bindIdPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_create_archieve;
    }

    @Override
    public void initializeBefore() {
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("建立健康档案");
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nameEt = (EditText) findViewById(R.id.et_name);
        idEt = (EditText) findViewById(R.id.et_id);
        areaTv = (TextView) findViewById(R.id.tv_area);
        areaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectAreaPopupWindow(CreateArchieveActivity.this, new SelectAreaPopupWindow.SelectedAreaListener() {
                    @Override
                    public void getArea(Area selected, String select) {
                        // The Area object supplies the id and code sent on creation, while the
                        // label shown is the popup's separate display string.
                        area = selected;
                        areaTv.setText(select);
                    }
                }).showAtLocation(areaTv, Gravity.BOTTOM, 0, 0);
            }
        });
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create();
            }
        });
    }

    @Override
    public void initializeAfter() {
        // Both helpers are created here, so create() must not run before this step. The empty
        // BindIdListener means this screen ignores confirmation info.
        createArchController = new CreateArchController(this);
        bindIdPresenter = new BindIdPresenterImp(this, this, new BindIdListener() {
            @Override
            public void getConfirmInfo(UserBindStatusEntity userBindStatusEntity) {
            }
        });
    }

    /**
     * Checks stop at the first problem, in this order: empty name, empty ID, ID rejected by
     * CommonUtils.matchId, then a missing region. Only after all four pass is a request sent.
     */
    private void create() {
        final String name = nameEt.getText().toString().trim();
        final String idCard = idEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showMessage("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showMessage(getString(R.string.fill_id));
            return;
        }
        if (!CommonUtils.matchId(idCard)) {
            ToastUtil.showMessage(getString(R.string.id_error));
            return;
        }
        if (area == null) {
            ToastUtil.showMessage("请选择所属地区");
            return;
        }
        // If decrypting the stored phone throws, the exception is only printed, phone stays empty,
        // and the request is still sent.
        String phone = "";
        try {
            phone = AES.Decrypt(PreferencesUtils.getStringValues(this, "name"), "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        // name and idCard are final so the success callback can pass them on to the auto-bind.
        createArchController.createArch(name, idCard, String.valueOf(area.getId()), area.getCode(), phone, new CreateArchView() {
            @Override
            public void success() {
                hideLoading();
                // Binding starts before finish(), so its result arrives through the BindIdView
                // methods below, not through this callback.
                bindIdPresenter.bindIdAuto(idCard, name);
                finish();
            }

            @Override
            public void fail(String msg) {
                hideLoading();
                // An empty server message falls back to a generic creation-failed toast.
                ToastUtil.showMessage(TextUtils.isEmpty(msg) ? "建档失败" : msg);
            }
        });
    }

    @Override
    public void bindIdSuc() {
    }

    @Override
    public void bindIdFailed(String errorMsg) {
        showMsg(errorMsg);
    }

    @Override
    public void confirmBindSuc() {
    }

    @Override
    public void confirmBindFailed(String errorMsg) {
        showMsg(errorMsg);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showMessage(msg);
    }
}
