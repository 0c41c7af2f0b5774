/*
 * Collects a quantity for a diet task and posts the task's completion to the server. Cancel and
 * confirm both call doFinishTask, except for type 2. There, cancel reports failure through the
 * callback, and empty input only prompts for a number. doFinishTask always sends taskId and adds
 * quantity unless given -1. A successful reply passes position and the returned code to the
 * callback and closes the dialog.
 */
package com.android.scjkgj.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseDialog;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.TaskDoneResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.dialog.DietDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 描述：暂定服用量弹窗
 */

public class DietFootQuentityDialog extends BaseDialog {
    /**
     * position identifies the caller's item and is passed back with the result code; type 2
     * changes how cancel and empty input behave.
     */
    private DietDialog.TaskDoneCallBack taskDoneCallBack;
    private int type;
    private int taskId;
    private Context context;
    private int position;
    private String unit;

    public DietFootQuentityDialog(Context context, int type, int taskId, DietDialog.TaskDoneCallBack
            taskDoneCallBack, int position, String unit) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.type = type;
        this.taskId = taskId;
        this.taskDoneCallBack = taskDoneCallBack;
        this.position = position;
        this.unit = unit;
    }

    @Override
    public void init() {

        // The back key does not close the dialog, so a button or a successful request is the only
        // way out.
        setCancelable(false);
        Button cancle = (Button) findViewById(R.id.cancel);
        Button confirm = (Button) findViewById(R.id.confirm);
        final EditText et_input = (EditText) findViewById(R.id.et_input);
        TextView textView = (TextView) findViewById(R.id.tv_unit);
        textView.setText(unit);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String masage = et_input.getText().toString().trim();
                // Typing 12345 cuts the text to 1234 and moves the cursor to the end. setText
                // fires this watcher again, which then sees four characters and stops.
                if (masage.length() > 4) {
                    ToastUtil.showMessage("最多可输入4个数字哦~");
                    masage = masage.subSequence(0, 4).toString();
                    et_input.setText(masage);
                    et_input.setSelection(4);
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 reports failure without a request; other types still complete the task
                // with no quantity. Either way the dialog closes at once, before any reply
                // arrives.
                if (type == 2) {
                    taskDoneCallBack.onTaskFailed();
                } else {
                    doFinishTask(-1);
                }
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String masage = et_input.getText().toString();
                // Blank or whitespace-only input counts as empty.
                if (masage.trim().length() <= 0) {
                    if (type == 2) {
                        ToastUtil.showMessage("请填写数量");
                    } else {
                        doFinishTask(-1);
                    }
                } else {
                    // Text that does not parse leaves -1, so the task is completed with no
                    // quantity. Parsing uses the untrimmed text, so " 12" also ends up as -1.
                    int quantity = -1;
                    try {
                        quantity = Integer.parseInt(masage);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Confirm never dismisses here; the dialog closes only once the server reports
                    // success.
                    doFinishTask(quantity);
                }
            }
        });
    }

    // -1 means no quantity is sent
    private void doFinishTask(int quentity) {
        Request<TaskDoneResponse> request = new JavaBeanRequest<TaskDoneResponse>
                ("https://health.example/app/UserDiet/FinishTask", RequestMethod.POST,
                        TaskDoneResponse.class);
        request.add("taskId", taskId);

        if (quentity != -1) {
            request.add("quantity", quentity);
        }

        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<TaskDoneResponse>() {
            @Override
            public void onSucceed(int what, Response<TaskDoneResponse> response) {
                // A null response is ignored without any message.
                if (response != null) {
                    boolean b = HTTPCenterJKGJ.getInstance().suc(response);
                    // When the reply is not a success, a toast is shown and the dialog stays open
                    // so the user can retry.
                    if (b) {
                        LogJKGJUtils.d("diet_task", "完成任务成功");
                        // The integer body is handed back with position so the caller can update
                        // that item.
                        int code = response.get().getBody();
                        taskDoneCallBack.onTaskDone(position, code);
                        dismiss();
                    } else {
                        ToastUtil.showMessage("完成任务失败，请稍候重试");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<TaskDoneResponse> response) {
                ToastUtil.showMessage("完成任务失败，请稍候重试");
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.dialog_diet_foot_quentity;
    }

}
