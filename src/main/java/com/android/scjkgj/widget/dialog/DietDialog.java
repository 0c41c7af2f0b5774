/*
 * Shows one diet task (name, picture and a text, optionally followed by the family doctor's
 * suggested quantity) and lets the user complete it. Type 1 tasks are finished at once by a POST
 * carrying the task id, and the returned quantity goes to TaskDoneCallBack with the task position.
 * Types 2 and 3 close this dialog and hand the same callback to DietFootQuentityDialog so the user
 * can pick a quantity.
 */
package com.android.scjkgj.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.HealthManager.DietTaskEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.TaskDoneResponse;
import com.android.scjkgj.utils.DensityUtil;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.DietFootQuentityDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class DietDialog extends Dialog {

    private Context mContext;
    private Button finishBtn;
    private ImageView dietIv;
    private TextView dietName;
    private TextView dietDocumentTv;
    private String documnet;
    private String name;
    private String imageUrl;
    private int taskId;
    /**
     * Taken from getQr() on the task entity and decides what the finish button does: 1 completes
     * directly, 2 or 3 opens the quantity picker, and any other value makes the button do nothing.
     */
    private int type;
    private int footQuantity;//医生建议
    private int position;//第几个任务
    private String unit;//单位
    private ImageView closeIv;
    /**
     * Receives the direct completion result here and, for types 2 and 3, the result from
     * DietFootQuentityDialog, which is given this same object.
     */
    private TaskDoneCallBack taskDoneCallBack;

    public interface TaskDoneCallBack {
        void onTaskDone(int position,int quentity);

        void onTaskFailed();
    }

    /**
     * Every value the view needs is copied out of the arguments before initView runs, because
     * initView reads these fields; dietEntity must be non-null.
     */
    public DietDialog(@NonNull Context context, String documnet, DietTaskEntity dietEntity, TaskDoneCallBack taskDoneCallBack,int position,int footQuantity) {
        super(context);
        this.mContext = context;

        this.documnet = documnet;
        this.name = dietEntity.getName();
        this.imageUrl = dietEntity.getPicture();
        this.taskId = dietEntity.getId();
        this.taskDoneCallBack=taskDoneCallBack;
        this.position=position;
        this.type=dietEntity.getQr();
        this.footQuantity=footQuantity;
        this.unit=dietEntity.getUnit();

        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dlg_health_manage_diet, null);
        closeIv=(ImageView)view.findViewById(R.id.iv_close);
        dietIv = (ImageView) view.findViewById(R.id.iv_diet_img);
        dietName = (TextView) view.findViewById(R.id.tv_diet_name);
        dietDocumentTv = (TextView) view.findViewById(R.id.tv_diet_text);

        finishBtn = (Button) view.findViewById(R.id.btn_finish);

        dietName.setText(name);
        ImageLoader.load(mContext, imageUrl, dietIv, R.mipmap.ic_load_error);
        // -1 marks that there is no doctor suggestion, so only the document text is shown;
        // otherwise the suggestion and unit are appended, e.g. footQuantity 2 with unit g gives
        // the document text followed by 家庭医生建议：2g.
        if(footQuantity==-1){
            dietDocumentTv.setText(documnet);
        }else {
            dietDocumentTv.setText(documnet+"家庭医生建议："+footQuantity+unit);
        }

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果是普通任务
                if(type==1) {
                    doFinishTask();
                }else if(type==2||type==3){
                    // This dialog is closed first so only the quantity dialog stays on screen;
                    // that dialog gets type, taskId, position and unit so it can finish the task
                    // and report through the same callback.
                    dismiss();
                    //弹出选择数量的界面
                  new DietFootQuentityDialog(mContext,type,taskId,taskDoneCallBack,position,unit).show();
                }
            }
        });
        // The title feature must be requested before any content is added, so this call comes
        // before addContentView; the content is then fixed at 300dp wide on a transparent window
        // background.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(view, new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 300), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    //完成任务
    private void doFinishTask() {
        // taskId is the only POST parameter; the response body carries the task's current
        // quantity.
        JavaBeanRequest<TaskDoneResponse> request = new JavaBeanRequest<>("https://health.example/app/UserDiet/FinishTask", RequestMethod.POST, TaskDoneResponse.class);
        request.add("taskId", taskId);
        HTTPCenterJKGJ.getInstance().runPri(mContext, request, new HttpListener<TaskDoneResponse>() {
            @Override
            public void onSucceed(int what, Response<TaskDoneResponse> response) {
                // A null response or a failed suc check leaves the dialog open with no callback;
                // onFailed keeps it open and calls onTaskFailed.
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        LogJKGJUtils.d("dev_user", "完成任务成功");
                        // The body is unboxed into an int and passed with position, so the caller
                        // learns which task finished and its new quantity before the dialog
                        // closes.
                        int currentQuantity=response.get().getBody();
                        taskDoneCallBack.onTaskDone(position,currentQuantity);
                        dismiss();
                    } else {
                        ToastUtil.showMessage("完成任务失败，请稍候重试");

                    }
                }
            }

            @Override
            public void onFailed(int what, Response<TaskDoneResponse> response) {
                // Same toast text as the unsuccessful-result branch, so the user sees one message
                // for both kinds of failure.
                ToastUtil.showMessage("完成任务失败，请稍候重试");
                taskDoneCallBack.onTaskFailed();
            }
        });

    }
}
