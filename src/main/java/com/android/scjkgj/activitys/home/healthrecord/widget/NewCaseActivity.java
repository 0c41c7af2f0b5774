/*
 * Runs a form that creates a medical case: the user picks a report type and a visit date from
 * wheel dialogs, types a hospital name, sets a switch and adds up to nine photos by camera or
 * picker. Submit validates the form and asks NewCaseController to create the case. The controller
 * then calls back newCaseSuc, which starts uploading photos one at a time. Each photo is
 * compressed off the main thread and swapped into tempPhotoData before upload, and uploadCaseSuc
 * or uploadFailed either advances photoSelectPosition or stops the chain. When the last photo is
 * done, an EventBus entity of type 3000 is posted and the screen closes. Leaving after the case
 * was created but before any photo was uploaded deletes that case.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.healthrecord.presenter.NewCaseController;
import com.android.scjkgj.adapters.SelectPhotoAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.CaseTypeEntity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.callback.SelectImageInterface;
import com.android.scjkgj.callback.SelectImagesDeleteInterface;
import com.android.scjkgj.utils.FileManagerUtils;
import com.android.scjkgj.utils.Global;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.NetWorkUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.CustomClearableEditText;
import com.android.scjkgj.widget.NoScrollGridView;
import com.android.scjkgj.widget.SelectPhotoPopWindow;
import com.android.scjkgj.widget.dialog.LoadingDialog;
import com.android.scjkgj.widget.dialog.ShowWheelDialog;
import com.android.scjkgj.widget.dialog.WaitDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.bither.util.NativeUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewCaseActivity extends BaseActivity implements SelectImagesDeleteInterface, SelectImageInterface {

    @Bind(R.id.tv_title)
    TextView titleTv;

    @Bind(R.id.set_type)
    TextView typeTv;//报告类型

    @Bind(R.id.set_date)
    TextView dateTv;//就诊日期

    @Bind(R.id.set_hos)
    CustomClearableEditText hosTv;//就诊医院

    @Bind(R.id.limit)
    SwitchCompat limitSwitch;

    @Bind(R.id.photo_view)
    NoScrollGridView photoView;//图片显示

    @Bind(R.id.photo_num)
    TextView phoneNumTv;

    @Bind(R.id.submit)
    Button sumbitBtn;

    private SelectPhotoAdapter photoAdapter;
    private NewCaseController controller;
    public LoadingDialog mWaitDialog;
    /**
     * Mirrors limitSwitch through its listener and is sent as the last argument of newCase.
     */
    private boolean isCheck = false;
    /**
     * Element 0 is the header placeholder added in initializeAfter; later elements are image file
     * paths. That is why every photo counter shows size minus one out of 9.
     */
    private ArrayList<String> tempPhotoData = new ArrayList<>();
    private SelectPhotoPopWindow menuWindow;//选择图片弹框
    private final static int REQUEST_CAMERA = 2001;//拍照
    public final static int REQUEST_PHOTO = 3001;//选择图片

    /**
     * Set just before the camera is launched and read in onActivityResult; being static, it is
     * shared by every instance of this activity.
     */
    private static String mCurrentPhotoPath;//拍照图片路径
    private int userId;
    /**
     * Static, so it is shared between instances; getCaseTypeSuc and getCaseTypeFailed clear it,
     * and showTypesDialog refills it from the global cache when it is empty.
     */
    private static ArrayList<String> tempTypesData = new ArrayList<>();//报告类型
    private ArrayList<CaseTypeEntity> tempCaseType;//用于获取当前报告ID
    /**
     * Snapshot of tempPhotoData.size() taken just before uploading starts, so photos added during
     * an upload are not counted; uploadCaseImg stops once photoSelectPosition reaches it.
     */
    private int totalSize;//待上传图片总数（含头部）

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("新建病例");
        limitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }
        });
        // -1 means the starting intent carried no userId; submit then refuses to create the case.
        userId = getIntent().getIntExtra("userId", -1);

    }


    @Override
    public void initializeAfter() {
        mWaitDialog = WaitDialog.getDialog(this);
        controller = new NewCaseController(this);
        // The header is the add-image drawable's resource id as a decimal string;
        // SelectPhotoAdapter gets it both as list element 0 and as its last constructor argument.
        String picture = decodeBitmapForPhotoHeader();
        tempPhotoData.add(picture);
        LogJKGJUtils.d("zh ", "add images header string = " + picture);
        photoAdapter = new SelectPhotoAdapter(this, this, this, picture);
        photoView.setAdapter(photoAdapter);
        // The controller is asked for types only when the global cache is empty; otherwise
        // showTypesDialog and submit read the cached list.
        if (Global.caseTypeEntityArrayList.size() <= 0) {
            controller.getCaseType();
        }
    }


    @Override
    public int setLayout() {
        return R.layout.activity_new_case;
    }


    @Override
    public void initializeBefore() {

    }

    /**
     * 获取+头部
     *
     * @return
     */
    private String decodeBitmapForPhotoHeader() {
        return String.valueOf(R.mipmap.case_add_img);
    }

    /**
     * 获得报告类型
     */

    public void getCaseTypeSuc(ArrayList<CaseTypeEntity> types) {
        // A null or empty result keeps the previous names and tempCaseType unchanged. A non-empty
        // result replaces the names and becomes the list that submit uses to look up ids.
        if (types != null && types.size() > 0) {
            this.tempCaseType = types;
            tempTypesData.clear();
            for (CaseTypeEntity caseTypeEntity : types) {
                //获取名称
                String name = caseTypeEntity.getName();
                tempTypesData.add(name);
            }
        }
    }

    /**
     * 获取报告类型失败
     */
    public void getCaseTypeFailed() {
        tempTypesData.clear();
        ToastUtil.showMessage("获取报告类型失败");

    }

    /**
     * The type names come from the last controller result, or else from the global cache; when
     * both are empty, a toast is shown instead of the wheel.
     */
    private void showTypesDialog() {
        if (tempTypesData.size() <= 0) {
            ArrayList<CaseTypeEntity> types = Global.caseTypeEntityArrayList;
            for (CaseTypeEntity caseTypeEntity : types) {
                //获取名称
                String name = caseTypeEntity.getName();
                tempTypesData.add(name);
            }
        }

        if (tempTypesData.size() <= 0) {
            ToastUtil.showMessage("暂未获取到报告类型，请稍后重试");
            return;
        }
        new ShowWheelDialog(this).showSelectCaseType(tempTypesData, "确定", true, new ShowWheelDialog.WheelListener() {
            @Override
            public void OnClickListener(String option) {
                typeTv.setText(option);
            }
        });
    }


    private void showDateDialog() {
        new ShowWheelDialog(this).showSelectDate("确定", true, new ShowWheelDialog.WheelListener() {
            @Override
            public void OnClickListener(String option) {
                dateTv.setText(option);
            }
        });
    }


    /**
     * Deleting the case finishes the screen whether it succeeds or fails, so the back action never
     * leaves the user stuck.
     */
    public void delCaseSuc() {
        finish();
    }

    public void delCaseFailed() {
        finish();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.submit, R.id.set_date, R.id.iv_left, R.id.set_type})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.set_type:
                //选择报告类型
                showTypesDialog();
                break;

            case R.id.set_date:
                showDateDialog();
                break;
            case R.id.submit:
                //提交
                String ty = typeTv.getText().toString().trim();
                // -10000 marks "no name matched". If two types share a name, the loop keeps the id
                // of the last match.
                int typeId = -10000;
                // tempCaseType stays null until getCaseTypeSuc gets a non-empty list, so the id is
                // then looked up in the global cache instead.
                if (tempCaseType == null) {
                    ArrayList<CaseTypeEntity> types = Global.caseTypeEntityArrayList;
                    for (CaseTypeEntity caseTypeEntity : types) {
                        //获取名称
                        if (ty.equals(caseTypeEntity.getName())) {
                            typeId = caseTypeEntity.getId();
                        }
                    }
                } else {
                    for (CaseTypeEntity caseTypeEntity : tempCaseType) {
                        //获取名称
                        if (ty.equals(caseTypeEntity.getName())) {
                            typeId = caseTypeEntity.getId();
                        }
                    }
                }
                String da = dateTv.getText().toString().trim();
                String ho = hosTv.getText().toString().trim();
                if (typeId == -10000) {
                    ToastUtil.showMessage("请选择报告类型");
                    return;
                }
                // The field's prompt text means no date was chosen. An empty date is not caught
                // here and is passed on to newCase.
                if (!TextUtils.isEmpty(da) && "请设置您的就诊时间".equals(da)) {
                    ToastUtil.showMessage("请选择就诊日期");
                    return;
                }
                if (TextUtils.isEmpty(ho)) {
                    ToastUtil.showMessage("请填写就诊医院");
                    return;
                }
                // A hospital name of 13 or more characters, after trimming, is rejected.
                if (ho.length() > 12) {
                    ToastUtil.showMessage("就诊医院不能超过12个字");
                    return;
                }
                // A size of 1 means only the header is present, so no real photo was added.
                if (tempPhotoData != null && tempPhotoData.size() <= 1) {
                    ToastUtil.showMessage("请添加图片");
                    return;
                }
                if (userId == -1) {
                    ToastUtil.showMessage("并未获取到您的身份信息无法创建病例，请稍后重试");
                    return;
                }
                // -1 means no case exists yet, so the case is created first and uploading begins
                // in newCaseSuc. Otherwise an earlier attempt created the case but an upload
                // failed, so uploading resumes at photoSelectPosition without creating a second
                // case.
                if (tempCaseId == -1) {
                    // Submit stays disabled until newCaseFailed, uploadFailed or the end of the
                    // upload chain turns it back on.
                    sumbitBtn.setClickable(false);
                    showLoading2();
                    controller.newCase(userId, typeId, da, ho, isCheck);
                } else {
                    if (NetWorkUtils.isNetAvailable(this)) {
                        showLoading2();
                        totalSize = tempPhotoData.size();
                        uploadCaseImg(tempCaseId);
                    } else {
                        ToastUtil.showMessage("请检查网络");
                    }

                }
                break;
            case R.id.iv_left:
                // photoSelectPosition is still 1 only before the first photo upload succeeds, so a
                // case created without any image is deleted; the delete callbacks then finish the
                // screen.
                if (photoSelectPosition == 1 && tempCaseId != -1) {
                    controller.deleteCase(tempCaseId);
                } else {
                    finish();
                }
                break;
        }
    }

    private void showLoading2() {
        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    private void disloading() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * 选择照片
     */
    @Override
    public void selectPhoto() {
        // The adapter count includes the header, so a count of 10 means nine photos are already
        // chosen.
        if (photoAdapter.getCount() >= 10) {
            ToastUtil.showMessage("最多选择9张图片");
            return;
        }
        LogJKGJUtils.d("zh ", "zhanghe will select photo");
        menuWindow = new SelectPhotoPopWindow(this, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置布局底部居中显示
    }

    /**
     * Builds a new timestamped .jpg path under the app directory's img folder, creating the folder
     * if needed; the file itself is written later by the compressor.
     */
    private String getPhotoPath() {
        String dir = FileManagerUtils.getInstance().getAppPath()
                + "/img/";
        String name = System.currentTimeMillis() + ".jpg";
        File dirF = new File(dir);
        if (!dirF.exists()) {
            dirF.mkdirs();
        }
        File file = new File(dir, name);
        if (file != null) {
            return file.getAbsolutePath();
        } else {
            return FileManagerUtils.getInstance().getAppPath();
        }

    }

    /**
     * 选择图片界面的事件
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    //打开摄像头拍照
                    dispatchTakePictureIntent();

                    break;
                case R.id.btn_pick_photo:
                    Intent intent = new Intent(NewCaseActivity.this, SelectPhotoActivity.class);
                    intent.putExtra("id", REQUEST_PHOTO);
                    // The picker is told how many images it may return: 10 minus the count
                    // including the header, e.g. 3 photos give a count of 4 and allow 6. Its
                    // results come back through event(), not onActivityResult.
                    intent.putExtra("imageSize", 10 - photoAdapter.getCount());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Index in tempPhotoData of the next photo to upload. It starts at 1 to skip the header and
     * only moves forward, on each successful upload.
     */
    private int photoSelectPosition = 1;//当前上传的图片位置

    /**
     * 调用相机
     */
    private void dispatchTakePictureIntent() {
        // The camera writes its image straight to a file path chosen here; that path is added to
        // tempPhotoData only when the result is RESULT_OK.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            //获取图片保存路径
            String dir = FileManagerUtils.getInstance().getAppPath()
                    + "/img/";
            String name = System.currentTimeMillis() + ".jpg";
            File dirF = new File(dir);
            if (!dirF.exists()) {
                dirF.mkdirs();
            }
            File file = new File(dir, name);
            if (file != null) {
                mCurrentPhotoPath = file.getAbsolutePath();
                LogJKGJUtils.d("zh mCurrentPhotoPath" + mCurrentPhotoPath);
                //权限授予
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri apkUri =
                            FileProvider.getUriForFile(NewCaseActivity.this, "com.android.scjkgj.fileprovider", file);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, apkUri);
                } else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                }
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }


        }
    }

    @Override
    public void deleteImage(int position) {
        // Removes the item at the position reported by the adapter, then recomputes the counter
        // without the header.
        tempPhotoData.remove(position);
        photoAdapter.setData(tempPhotoData);
        int size = photoAdapter.getCount() - 1;
        phoneNumTv.setText(size + "/9");
    }

    /**
     * Holds the server's case id once newCaseSuc runs; -1 means no case has been created yet.
     */
    private int tempCaseId = -1;

    /**
     * 创建病例成功
     */
    public void newCaseSuc(int caseId) {
        tempCaseId = caseId;
        // Example: the header plus 3 photos gives totalSize 4, so positions 1, 2 and 3 are
        // uploaded.
        totalSize = tempPhotoData.size();
        uploadCaseImg(caseId);
    }

    /**
     * 创建病例失败
     */
    public void newCaseFailed() {
        ToastUtil.showMessage("创建病例失败，请重试");
        sumbitBtn.setClickable(true);
        disloading();
    }

    /**
     * 上传图片
     */
    private void uploadCaseImg(int caseId) {
        // Each call uploads a single photo; uploadCaseSuc increments the position and calls back
        // in, so the chain continues. With totalSize 4, positions 1 to 3 upload, and position 4
        // reaches the finish branch.
        if (photoSelectPosition < totalSize) {
            compressImageAndUpload(tempPhotoData.get(photoSelectPosition), caseId);
        } else {
            sumbitBtn.setClickable(true);
            disloading();
            ToastUtil.showMessage("创建病例成功");
            EventBusEntity eventBusEntity = new EventBusEntity();
            // Type 3000 tells other EventBus subscribers that a new case with its images now
            // exists.
            eventBusEntity.setType(3000);
            EventBus.getDefault().post(eventBusEntity);
            // finish is deferred 500 ms through a main-thread Handler instead of being called at
            // once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);

        }
    }

    private void compressImageAndUpload(String picUrl, final int caseId) {
        // Compression runs on the computation scheduler. The result is delivered on the main
        // thread, so tempPhotoData is changed and the controller is called on the UI thread.
        Observable.just(picUrl)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String url) {
                        return compressImage(url);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String subscriber) {
                        // An empty result means the image could not be decoded or compressed, so
                        // the original path is uploaded. Otherwise the compressed path replaces
                        // the current entry in place: with [h, a, b] at position 1, the insert
                        // gives [h, a, a', b] and the remove gives [h, a', b].
                        if (!"".equals(subscriber)) {
                            tempPhotoData.add(photoSelectPosition + 1,subscriber);
                            tempPhotoData.remove(photoSelectPosition);
                        }
                        controller.uploadCaseImage(caseId, tempPhotoData.get(photoSelectPosition));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On an error from the pipeline, the current entry is uploaded unchanged.
                        controller.uploadCaseImage(caseId, tempPhotoData.get(photoSelectPosition));
                    }
                });
    }

    /**
     * Decodes the whole file into a Bitmap and writes it to a new path through NativeUtil, with
     * 1280 and 960 as the size arguments. It returns "" when the file cannot be decoded or
     * compression throws.
     */
    private String compressImage(String picUrl) {
        Bitmap bitmap = BitmapFactory.decodeFile(picUrl);
        String targetPath = "";
        if (bitmap != null) {
            try {
                targetPath = getPhotoPath();
                NativeUtil.compressBitmapWH(bitmap, targetPath, 1280, 960);
            } catch (Exception e) {
                e.printStackTrace();
                targetPath = "";
            }

        }

        return targetPath;
    }

    /**
     * Maps each successfully uploaded position to the URL returned for it; uploadFailed uses the
     * keys to mark which photos went up.
     */
    private Map<Integer, String> photoMap = new HashMap<>();

    /**
     * Records the URL, moves to the next position and continues the upload chain.
     */
    public void uploadCaseSuc(int caseId, String url) {
        photoMap.put(photoSelectPosition, url);
        photoSelectPosition++;
        uploadCaseImg(caseId);
    }

    /**
     * Builds one flag per position: index 0, the header, is always true, and position i is true
     * when photoMap holds it. For example, totalSize 4 with only position 1 uploaded gives [true,
     * true, false, false]. photoSelectPosition is not reset, so the next submit resumes at the
     * failed photo.
     */
    public void uploadFailed() {
        ToastUtil.showMessage("您有未成功上传的图片，请重试");
        ArrayList<Boolean> types = new ArrayList<>();
        types.add(0, true);
        for (int i = 1; i < totalSize; i++) {
            types.add(i, false);
            Set<Integer> keys = photoMap.keySet();
            for (Integer key : keys) {
                if (key == i) {
                    types.set(i, true);
                }
            }
        }
        photoAdapter.setTypeData(types);
        sumbitBtn.setClickable(true);
        disloading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or any other result code leaves the photo list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                LogJKGJUtils.d("zh", "zhanghe camera picture successful mCurrentPhotoPath" + mCurrentPhotoPath);
                if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                    tempPhotoData.add(mCurrentPhotoPath);
                }
                photoAdapter.setData(tempPhotoData);
                int size = photoAdapter.getCount() - 1;
                phoneNumTv.setText(size + "/9");
            }
        }
    }

    @Override
    public void event(Object o) {
        super.event(o);
        // Every event is cast to EventBusEntity, so any other object type posted to this
        // subscriber would throw here.
        EventBusEntity entity = (EventBusEntity) o;

        // Type 2000 with id REQUEST_PHOTO is the result of the picker started in itemsOnClick; its
        // payload is cast unchecked to a list of image paths and appended after the current
        // photos.
        if (entity.getType() == 2000) {
            if (REQUEST_PHOTO == entity.getId()) {
                List<String> photos = (List<String>) entity.getObject();
                if (photos != null && photos.size() > 0) {
                    tempPhotoData.addAll(photos);
                    photoAdapter.setData(tempPhotoData);
                    int size = photoAdapter.getCount() - 1;
                    phoneNumTv.setText(size + "/9");
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back arrow: a case that exists but has no uploaded photo is deleted
        // before the screen closes.
        if (photoSelectPosition == 1 && tempCaseId != -1) {
            controller.deleteCase(tempCaseId);
        } else {
            finish();
        }
    }
}
