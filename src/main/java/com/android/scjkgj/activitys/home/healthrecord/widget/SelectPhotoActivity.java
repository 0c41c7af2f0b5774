/*
 * Lets the user pick up to a caller-given number of photos from the device image store and hands
 * the chosen file paths back through EventBus. initializeAfter reads every image path from
 * MediaStore into SelectImageEntity items for the grid adapter. Taps on the grid toggle each
 * item's select flag, within the limit read from the "imageSize" extra. The confirm button
 * collects the selected paths, posts them with the "id" extra and closes the screen; the selection
 * state lives only in the adapter's items.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.adapters.PhotoAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.SelectImageEntity;
import com.android.scjkgj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectPhotoActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tvRight)
    TextView tvRight;
    /**
     * Holds the grid items and their select flags; getSelectImage reads the selection back from
     * here.
     */
    private PhotoAdapter selectImageAdapter;
    /**
     * Maximum number of selected photos, read from the "imageSize" extra. With the default 0, no
     * photo can be selected.
     */
    private int imageSize = 0;

    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_photo_album;
    }

    @Override
    public void createViews(Bundle bundle) {
        ivLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        tvTitle.setText("相册");
        selectImageAdapter = new PhotoAdapter(this);
        gridView.setAdapter(selectImageAdapter);
        imageSize = getIntent().getIntExtra("imageSize",0);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Deselecting is always allowed. Selecting is checked against the limit by
                // counting the items already selected. For example, with imageSize 3 and three
                // items selected, a fourth tap shows the toast and changes nothing.
                if (selectImageAdapter.getItem(position).isSelect()) {
                    selectImageAdapter.getItem(position).setSelect(false);
                } else {
                    if (getSelectImage().size() < imageSize) {
                        selectImageAdapter.getItem(position).setSelect(true);
                    } else {
                        ToastUtil.showMessage("图片已达到最大张数！");
                    }
                }
                // Redraws after every tap, including a refused one, so the grid matches the flags.
                selectImageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Projection for the image query. The order matters because getPhotos reads column index 5,
     * which is DATA, the file path.
     */
    private static final String[] STORE_IMAGES = {
            MediaStore.Images.Media.DISPLAY_NAME, //显示的名字
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.DATA, //路径
    };

    private List<String> getPhotos() {
        List<String> list = new ArrayList<>();
        // Queries external images with no selection filter, so every image the provider exposes
        // becomes a grid item.
        Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES);
        while (cursor.moveToNext()) {
            //获取图片路径
            String photo_path = cursor.getString(5);
            list.add(photo_path);
        }
        // Closed after the loop so the cursor releases its provider resources.
        cursor.close();
        return list;
    }

    @Override
    public void initializeAfter() {
        // Runs the image query on the calling thread and builds one item per path, giving every
        // item the same fixed name string.
        List<String> list = getPhotos();
        ArrayList<SelectImageEntity> selectImageEntityList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SelectImageEntity selectImageEntity = new SelectImageEntity();
            selectImageEntity.setImageUrl(list.get(i));
            selectImageEntity.setName("----->");
            selectImageEntityList.add(selectImageEntity);
        }
        // Hands the list to the adapter created in createViews, so this must run after
        // createViews.
        selectImageAdapter.setData(selectImageEntityList);
    }

    /**
     * Walks all adapter items in position order and returns the paths of those flagged as
     * selected. It is used both for the limit check and for the posted result.
     */
    private List<String> getSelectImage() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < selectImageAdapter.getCount(); i++) {
            SelectImageEntity selectImageEntity = selectImageAdapter.getItem(i);

            if (selectImageEntity.isSelect()) {
                list.add(selectImageEntity.getImageUrl());
            }
        }
        return list;
    }

    /**
     * Clicks on both ids arrive through the generated binder's listeners.
     */
    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvRight:
                List<String> list = getSelectImage();
                // An empty selection keeps the screen open with a prompt. Otherwise the paths are
                // posted as type 2000 with the caller's "id" extra (-1 if absent), and the screen
                // closes.
                if (list.size() > 0) {
                    EventBusEntity eventBusEntity = new EventBusEntity();
                    eventBusEntity.setType(2000);
                    eventBusEntity.setId(getIntent().getIntExtra("id",-1));
                    eventBusEntity.setObject(list);
                    EventBus.getDefault().post(eventBusEntity);
                    finish();
                } else {
                    ToastUtil.showMessage("请选择图片");
                }
                break;
        }
    }
}
