/*
 * Screen for writing a circle post with a title, a body, up to six photos and an optional voice
 * recording. Submitting validates the text, asks CircleController to create the post, and on
 * success uploads the photos one at a time, compressing each first. The upload chain is driven by
 * the controller's callbacks: each image success moves photoSelectPosition on and calls uploadImg
 * again, until every entry is done and the screen closes. tempPhotoData is shared by the picker,
 * the camera result, deletion and the uploader. Its index 0 always holds the "add image" header,
 * so real photos start at index 1. A failed upload keeps contentId and the position, so tapping
 * submit again resumes from the image that failed.
 */
package com.android.scjkgj.activitys.circle.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.circle.controller.CircleController;
import com.android.scjkgj.activitys.circle.view.CirclePostView;
import com.android.scjkgj.activitys.home.healthrecord.widget.SelectPhotoActivity;
import com.android.scjkgj.adapters.SelectPhotoAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.circle.AddPostEntity;
import com.android.scjkgj.callback.SelectImageInterface;
import com.android.scjkgj.callback.SelectImagesDeleteInterface;
import com.android.scjkgj.callback.ShowRecordingClickListener;
import com.android.scjkgj.recorder.MediaManager;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.FileManagerUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.NetWorkUtils;
import com.android.scjkgj.utils.TaskExecutor;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.NoScrollGridView;
import com.android.scjkgj.widget.SelectPhotoPopWindow;
import com.android.scjkgj.widget.dialog.ShowRecordingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bither.util.NativeUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class AddPostActivity extends BaseActivity implements SelectImagesDeleteInterface, SelectImageInterface, CirclePostView {
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.tvRight)
    TextView rightTv;
    @Bind(R.id.tv_photo_left_num)
    TextView phoneNumTv;
    @Bind(R.id.photo_view)
    NoScrollGridView photoView;
    @Bind(R.id.btnInput)
    ImageView textBtn;
    @Bind(R.id.btnVoice)
    ImageView voiceBtn;
    @Bind(R.id.lineQuestionDescribe)
    LinearLayout textLayout;
    @Bind(R.id.lineVideo)
    LinearLayout lineVideo;
    @Bind(R.id.tvTimeLength)
    TextView tvTimeLength;
    @Bind(R.id.rl_voice_added)
    LinearLayout rlVoiceAdded;
    @Bind(R.id.btnDelVideo)
    TextView btnDelVideo;
    @Bind(R.id.ivPlayTime)
    ImageView ivPlayTime;
    @Bind(R.id.edQuestionTitle)
    EditText titleEdit;
    @Bind(R.id.edQuestionDescribe)
    EditText contentEdit;
    @Bind(R.id.limit)
    SwitchCompat checkBox;

    /**
     * Path of the last finished recording; an empty string means no recording, which the playback
     * row checks before playing.
     */
    public  String recordingPath;

    private int seconds;
    public static final int REQUEST_PHOTO = 1002;
    private int type = 1;// 1 文本 2 语音
    /**
     * 存放已选文件的路径集合
     */
    private ArrayList<String> tempPhotoData = new ArrayList<>();
    private SelectPhotoAdapter photoAdapter;
    private SelectPhotoPopWindow menuWindow;
    /**
     * Index in tempPhotoData of the next image to upload. It starts at 1 to skip the header entry
     * and only moves forward on an image success, never back.
     */
    private int photoSelectPosition = 1;
    /**
     * Upload results keyed by tempPhotoData index. onUpImgFail uses it to mark which images
     * already went up.
     */
    private Map<Integer, String> photoMap = new HashMap<>();
    /**
     * Copy of tempPhotoData.size() taken when uploading starts, so uploadImg stops at the list
     * length of that moment, header included.
     */
    private int totalSize;

    /**
     * Overwritten in initializeBefore with the intent extra (default -1), so the initial 3 is
     * never used.
     */
    private long circleId = 3;
    private long doctorId = -1;
    private int postType = 2;

    private static final int REQUEST_CAMERA = 1001;
    private String mCurrentPhotoPath;


    /**
     * Stays -1 until the text part of the post is created; after that a submit skips text creation
     * and only continues the image uploads for this id.
     */
    private long contentId = -1;

    private AnimationDrawable animation;

    private CircleController circleController;

    /**
     * Handles the two buttons of the photo pop-up; it dismisses the window first so it is gone
     * before the camera or the picker opens.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    dispatchTakePictureIntent();
                    break;
                case R.id.btn_pick_photo:
                    Intent photoIntent = new Intent(AddPostActivity.this, SelectPhotoActivity.class);
                    photoIntent.putExtra("id", REQUEST_PHOTO);
                    // Remaining slots: the adapter count includes the header, so with the header
                    // and 2 photos the count is 3 and 7 - 3 = 4 more may be picked.
                    photoIntent.putExtra("imageSize", 7 - photoAdapter.getCount());
                    startActivity(photoIntent);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * One handler for all bound clicks, chosen by view id. type switches between 1 (text) and 2
     * (voice) and drives which input area is visible.
     */
    @OnClick({R.id.btnInput, R.id.btnVoice, R.id.iv_left, R.id.tvRight, R.id.rl_voice_added, R.id.btnDelVideo})
    public void onClick(View view) {
        switch (view.getId()) {
            // Returns to text mode: clears the recording path and length, stops any playback
            // animation and releases the media player.
            case R.id.btnInput:
                type = 1;
                recordingPath = "";
                seconds = 0;
                tvTimeLength.setText(0 + "”");
                voiceBtn.setVisibility(View.VISIBLE);
                voiceBtn.setImageResource(R.mipmap.ic_voice_disable);
                textBtn.setImageResource(R.mipmap.ic_text_enable);
                textLayout.setVisibility(View.VISIBLE);
                rlVoiceAdded.setVisibility(View.GONE);
                btnDelVideo.setVisibility(View.GONE);
                if (animation != null) {
                    animation.stop();
                    animation = null;
                }
                if (ivPlayTime != null) {
                    ivPlayTime.setBackgroundResource(R.mipmap.ic_voice1);
                }
                MediaManager.release();
                break;
            // Same reset as btnInput, and also hides the whole recording area.
            case R.id.btnDelVideo:
                type = 1;
                recordingPath = "";
                seconds = 0;
                tvTimeLength.setText(0 + "”");
                voiceBtn.setVisibility(View.VISIBLE);
                voiceBtn.setImageResource(R.mipmap.ic_voice_disable);
                textBtn.setImageResource(R.mipmap.ic_text_enable);
                textLayout.setVisibility(View.VISIBLE);
                rlVoiceAdded.setVisibility(View.GONE);
                btnDelVideo.setVisibility(View.GONE);
                lineVideo.setVisibility(View.GONE);
                if (animation != null) {
                    animation.stop();
                    animation = null;
                }
                if (ivPlayTime != null) {
                    ivPlayTime.setBackgroundResource(R.mipmap.ic_voice1);
                }
                MediaManager.release();
                break;
            // Switches to voice mode and opens the recording dialog. The UI only changes to the
            // "recorded" state when the dialog reports a finished file through recordingComplete.
            case R.id.btnVoice:
                textBtn.setImageResource(R.mipmap.ic_text_disable);
                voiceBtn.setImageResource(R.mipmap.ic_voice_enable);
                textLayout.setVisibility(View.GONE);
                lineVideo.setVisibility(View.VISIBLE);
                type = 2;
                final  ShowRecordingDialog recordingDialog = new ShowRecordingDialog(AddPostActivity.this);
                recordingDialog.showRecording();
                recordingDialog.setShowRecordingClickListener(new ShowRecordingClickListener() {
                    @Override
                    public void recordingComplete(String path, int recordTime) {
                        recordingPath = path;
                        seconds = recordTime;
                        tvTimeLength.setText(seconds + "”");
                        voiceBtn.setVisibility(View.GONE);
                        rlVoiceAdded.setVisibility(View.VISIBLE);
                        ivPlayTime.setBackgroundResource(R.mipmap.ic_voice1);
                        btnDelVideo.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_voice_added:
                // Nothing is played until a recording has completed and set recordingPath.
                if (TextUtils.isEmpty(recordingPath)) {
                    return;
                }
                // While playing, the play icon is swapped for an animated drawable and its
                // AnimationDrawable is kept in animation so it can be stopped on completion, on
                // reset or in onDestroy.
                MediaManager.playSound(recordingPath, new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        animation.stop();
                        ivPlayTime.setBackgroundResource(R.mipmap.ic_voice1);
                        MediaManager.release();
                    }
                }, new MediaManager.PlayStatus() {
                    @Override
                    public void pay(boolean flag) {
                        if (MediaManager.isPlay()) {
                            ivPlayTime.setBackgroundResource(R.drawable.play_audio_anim);
                            animation = (AnimationDrawable) ivPlayTime.getBackground();
                            animation.start();
                        } else {
                            animation.stop();
                            ivPlayTime.setBackgroundResource(R.mipmap.ic_voice1);
                        }
                    }
                });
                break;
            case R.id.tvRight:
                addPost();
                break;
            default:
                break;
        }
    }

    /**
     * 添加文本
     */
    private void addPost() {
        // Title must be 1 to 30 characters and content 1 to 500, counted with String.length(); the
        // first check that fails shows a toast and stops the submit.
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showMessage("标题不能为空！");
            return;
        }
        if (title.length() > 30) {
            ToastUtil.showMessage("标题最多30字！");
            return;
        }

        if (TextUtils.isEmpty(content.toString())) {
            ToastUtil.showMessage("内容不能为空！");
            return;
        }

        if (content.length() > 500) {
            ToastUtil.showMessage("内容最多500字！");
            return;
        }
        // First submit: disable the submit button and create the text post, for a doctor (postType
        // 1, with the switch state) or for a circle; images follow from onUploadTextSuc. On a
        // later submit (contentId set), only the image uploads resume, and only when the network
        // is available.
        if (contentId == -1) {
            rightTv.setClickable(false);
            if (postType == 1) {
                circleController.addCommunityPost(doctorId, title, content, checkBox.isChecked());
            } else {
                circleController.addPost(circleId, title, content);
            }
        } else {
            if (NetWorkUtils.isNetAvailable(this)) {
                rightTv.setClickable(false);
                totalSize = tempPhotoData.size();
                uploadImg(contentId);
            } else {
                ToastUtil.showMessage("请检查网络");
            }


        }

    }

    /**
     * Compresses one image on the computation scheduler and, back on the main thread, uploads
     * whatever path is then at photoSelectPosition. The upload result comes back through
     * onUpImgSuc or onUpImgFail.
     */
    private void compressImageAndUpload(String path, long newContentId) {
        Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.just(compressImage(path));
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // On success the compressed path takes the original's slot: inserting at
                        // position+1 and then removing position leaves the new path at position.
                        // For example, [header, a, b] at position 1 with result c becomes [header,
                        // c, b]. An empty result leaves the original in place.
                        if (!"".equals(s)) {
                            tempPhotoData.add(photoSelectPosition + 1, s);
                            tempPhotoData.remove(photoSelectPosition);
                        }
                        circleController.uploadImgFile(newContentId, tempPhotoData.get(photoSelectPosition));
                    }
                }, new Action1<Throwable>() {
                    // If compression throws, the original file at the same position is uploaded
                    // instead, so the chain still moves on.
                    @Override
                    public void call(Throwable throwable) {
                        circleController.uploadImgFile(newContentId, tempPhotoData.get(photoSelectPosition));
                    }
                });

    }

    /**
     * Builds a unique path named by the current millisecond, as a .jpg under the app's img folder,
     * creating the folder when it does not exist.
     */
    private String getPhotoPath() {
        String savePath = FileManagerUtils.getInstance().getAppPath() + "/img/";
        String fileName = System.currentTimeMillis() + ".jpg";
        File storageDir = new File(savePath);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = new File(savePath, fileName);
        if (image != null) {
            return image.getAbsolutePath();
        }
        return FileManagerUtils.getInstance().getAppPath();
    }

    /**
     * Returns "" when the source cannot be decoded or when compression throws.
     */
    private String compressImage(String path) {
        // Decodes the whole file into a Bitmap; null when the path is not a decodable image, which
        // also gives "".
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String photoPath = "";
        if (bitmap != null) {
            try {
                photoPath = getPhotoPath();
                // Writes a compressed copy to the new path through the native library, passing
                // 1280 and 960 as the width and height arguments.
                NativeUtil.compressBitmapWH(bitmap, photoPath, 1280, 960);
            } catch (Exception e) {
                e.printStackTrace();
                photoPath = "";
            }
        }

        return photoPath;
    }

    private void uploadImg(long newContentId) {
        // Uploads the next image while any are left, otherwise finishes. With the header and 3
        // photos, totalSize is 4: positions 1, 2 and 3 upload, then position 4 ends the chain.
        // With no photos, totalSize is 1 and the post completes at once.
        if (photoSelectPosition < totalSize) {
            compressImageAndUpload(tempPhotoData.get(photoSelectPosition), newContentId);
        } else {
            rightTv.setClickable(true);
            ToastUtil.showMessage("发帖成功");
            // Event 4 is posted before closing, then the activity finishes 500 ms later on the UI
            // thread.
            CommonUtils.postEvent(4);
            TaskExecutor.scheduleTaskOnUiThread(500, new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });


        }
    }


    @Override
    public void onUploadTextSuc(AddPostEntity addPostEntity) {
        // Saves the new post id so a retry skips text creation, then starts the image chain at the
        // current photoSelectPosition.
        contentId = addPostEntity.getContentId();
        totalSize = tempPhotoData.size();
        uploadImg(contentId);
    }

    @Override
    public void onUploadTextFail(String msg) {
        // Re-enables submit so the user can retry; contentId is still -1, so the retry creates the
        // text post again.
        ToastUtil.showMessage("创建帖子失败，请重试！");
        rightTv.setClickable(true);
    }

    @Override
    public void onUpImgSuc(long newContentId, String result) {
        // Record the result and step on, in this order, so the next uploadImg call reads the
        // following index.
        photoMap.put(photoSelectPosition,result);
        photoSelectPosition++;
        uploadImg(newContentId);
    }

    @Override
    public void onUpImgFail(String msg) {
        // Builds one upload flag per tempPhotoData entry for the adapter. Index 0, the header, is
        // always true. For example, with the header and 3 photos where only index 1 succeeded, the
        // flags are [true, true, false, false].
        ToastUtil.showMessage("您有未成功上传的图片，请重试");
        rightTv.setClickable(true);
        ArrayList<Boolean> states = new ArrayList<>();
        states.add(0,true);
        for(int i = 1; i<totalSize; i++){
            states.add(i,false);
            if(photoMap.containsKey(i)){
                states.set(i,true);
            }
        }
        photoAdapter.setTypeData(states);
    }

    @Override
    public void initializeBefore() {
        // A doctorId extra selects a community post (postType 1). A circleId extra is checked
        // second, so when both are present the circle post wins; with neither, postType keeps its
        // default 2.
        circleController = new CircleController(this, this);
        Intent intent = getIntent();
        doctorId = intent.getIntExtra("doctorId",-1);
        circleId = intent.getLongExtra("circleId",-1);
        if(doctorId!=-1){
            postType = 1;
        }
        if(circleId!=-1){
            postType = 2;
        }
    }

    @Override
    public void initializeAfter() {
        titleTv.setText("提问");
        rightTv.setText("提交");
        rightTv.setVisibility(View.VISIBLE);
        String defaultImgPath = decodeBitmapForPhotoHeader();
        // The header placeholder is put at index 0 before the adapter is made; upload indices and
        // the "n/6" counters depend on it staying first.
        tempPhotoData.add(defaultImgPath);
        LogJKGJUtils.d("zh ", "add images header string = " + defaultImgPath);
        photoAdapter = new SelectPhotoAdapter(this, this, this, defaultImgPath);
        photoView.setAdapter(photoAdapter);
    }

    private String decodeBitmapForPhotoHeader() {
        // The placeholder is the decimal text of a drawable resource id, not a file path.
        String header = String.valueOf(R.mipmap.case_add_img);

        return header;

    }

    @Override
    public void selectPhoto() {
        // The count includes the header, so 7 means six photos are already chosen.
        if (photoAdapter.getCount() >= 7) {
            ToastUtil.showMessage("最多选择6张图片");
            return;
        }
        LogJKGJUtils.d("zzq ", "zzq will select photo");
        menuWindow = new SelectPhotoPopWindow(this, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation(this.findViewById(R.id.main_layout), Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CAMERA == requestCode) {
                LogJKGJUtils.d("zh", "zhanghe camera picture successful mCurrentPhotoPath" + mCurrentPhotoPath);
                // mCurrentPhotoPath was set just before the camera launched; the adapter and the
                // counter are refreshed even when the path is empty.
                if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                    tempPhotoData.add(mCurrentPhotoPath);
                }
                photoAdapter.setData(tempPhotoData);
                /**Show text : the num of pictures can be shown , you must minus one , for the resource image */
                int phoneNum = photoAdapter.getCount() - 1;
                phoneNumTv.setText(phoneNum + "/6");
            }
        }
    }

    @Override
    public void event(Object event) {
        super.event(event);
        EventBusEntity eventBusE = (EventBusEntity) event;
        // EventBus接收通知刷新
        if (eventBusE.getType() == 2000) {
            // Photos picked in SelectPhotoActivity come back as an event carrying the
            // REQUEST_PHOTO id that was passed to it. An empty or null list changes nothing.
            if (REQUEST_PHOTO == eventBusE.getId()) {// 选择本地图片返回
                List<String> ways = (List<String>) eventBusE.getObject();
                if (ways == null || ways.size() <= 0) {
                    return;
                }
                tempPhotoData.addAll(ways);
                photoAdapter.setData(tempPhotoData);
                /**Show text : the num of pictures can be shown , you must minus one , for the resource image */
                int phoneNum = photoAdapter.getCount() - 1;
                phoneNumTv.setText(phoneNum + "/6");

            }

        }
    }

    @Override
    public void deleteImage(int position) {
        // position indexes tempPhotoData directly, so index 0 would remove the header.
        tempPhotoData.remove(position);
        photoAdapter.setData(tempPhotoData);
        /**Show text : the num of pictures can be shown , you must minus one , for the resource image */
        int phoneNum = photoAdapter.getCount() - 1;
        phoneNumTv.setText(phoneNum + "/6");
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Build the path where the photo should go
            String savePath = FileManagerUtils.getInstance().getAppPath() + "/img/";
            String fileName = System.currentTimeMillis() + ".jpg";
            File image = null;
            File storageDir = new File(savePath);
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            image = new File(savePath, fileName);

            if (image != null) {
                // The target file is chosen before launch and kept in a field, because
                // onActivityResult only gets a result code, not the path.
                mCurrentPhotoPath = image.getAbsolutePath();
                LogJKGJUtils.d("zzq " + "mCurrentPhotoPath" + mCurrentPhotoPath);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri photoURI;
                // Android 7.0+ needs a content URI from the FileProvider
                if (Build.VERSION.SDK_INT < 24) {
                    photoURI = Uri.fromFile(image);
                } else {
                    photoURI = FileProvider.getUriForFile(this, "com.android.scjkgj.fileprovider", image);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    @Override
    public void createViews(Bundle savedInstanceState) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_post;
    }

    @Override
    protected void onDestroy() {
        // Stops the playback animation and releases the shared media player, so audio does not
        // keep playing after the screen closes.
        if (animation != null) {
            animation.stop();
            animation = null;
        }
        MediaManager.release();
        super.onDestroy();
    }
}
