/*
 * Collects feedback text and up to six picked photos and hands them to AdviceController.
 * tempPhotoData backs the photo grid, with an add tile at index 0 followed by image paths. The
 * picker screen returns paths through an event bus event matched by REQUEST_PHOTO. submit strips
 * the add tile before sending.
 */
package com.android.scjkgj.activitys.setting.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.healthrecord.widget.SelectPhotoActivity;
import com.android.scjkgj.activitys.setting.presenter.AdviceController;
import com.android.scjkgj.adapters.SelectPhotoAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.callback.SelectImageInterface;
import com.android.scjkgj.callback.SelectImagesDeleteInterface;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：文字加最多6张图片
 */
public class AdviceActivity extends BaseActivity implements SelectImageInterface, SelectImagesDeleteInterface {

    /**
     * Tags the picker request so that event accepts only photos meant for this screen.
     */
    private static final int REQUEST_PHOTO = 3001;

    private EditText contentEt;

    private SelectPhotoAdapter photoAdapter;

    /**
     * 第一项是添加图片的占位
     */
    private ArrayList<String> tempPhotoData = new ArrayList<>();

    private AdviceController adviceController;

    @Override
    public int setLayout() {
        return R.layout.activity_advice;
    }

    @Override
    public void initializeBefore() {
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        contentEt = (EditText) findViewById(R.id.et_advice);
        findViewById(R.id.btn_advice_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initializeAfter() {
        // The add tile is the image resource id turned into a string. The same string is passed to
        // the adapter as its header value and stays at index 0 of tempPhotoData.
        String header = String.valueOf(R.mipmap.case_add_img);
        tempPhotoData.add(header);
        photoAdapter = new SelectPhotoAdapter(this, this, this, header);
        ((NoScrollGridView) findViewById(R.id.photo_view)).setAdapter(photoAdapter);
        adviceController = new AdviceController(this);
    }

    private void submit() {
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage("请输入反馈内容");
            return;
        }
        // subList(1, size) drops the add tile, and copying into a new list keeps later edits of
        // tempPhotoData from reaching the controller's list. With only the tile present, the list
        // sent is empty.
        adviceController.sumbitAdvice(content, new ArrayList<>(tempPhotoData.subList(1, tempPhotoData.size())));
    }

    @Override
    public void selectPhoto() {
        // A grid count of 7 or more is refused. Otherwise 7 minus the count is the most the picker
        // may return; for example, a count of 3 allows 4.
        if (photoAdapter.getCount() >= 7) {
            ToastUtil.showMessage("最多选择6张图片");
            return;
        }
        Intent photoIntent = new Intent(this, SelectPhotoActivity.class);
        photoIntent.putExtra("id", REQUEST_PHOTO);
        photoIntent.putExtra("imageSize", 7 - photoAdapter.getCount());
        startActivity(photoIntent);
    }

    @Override
    public void deleteImage(int position) {
        // position indexes tempPhotoData directly, including the add tile at index 0.
        tempPhotoData.remove(position);
        photoAdapter.setData(tempPhotoData);
    }

    @Override
    public void event(Object event) {
        super.event(event);
        // Only events of type 2000 carrying this screen's request id are handled; other events get
        // only the base handling.
        if (event instanceof EventBusEntity && ((EventBusEntity) event).getType() == 2000
                && ((EventBusEntity) event).getId() == REQUEST_PHOTO) {
            List<String> ways = (List<String>) ((EventBusEntity) event).getObject();
            if (ways != null && ways.size() > 0) {
                tempPhotoData.addAll(ways);
                photoAdapter.setData(tempPhotoData);
            }
        }
    }

    public void sumbitAdviceSuc() {
        ToastUtil.showMessage("提交成功，感谢您的反馈");
        finish();
    }

    public void sumbitAdviceFailed() {
        ToastUtil.showMessage("提交失败");
    }
}
