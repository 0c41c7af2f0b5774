/*
 * Announces a new app version and, on request, hands the package download to the system
 * DownloadManager. onCreate builds the layout in code. When forced is true, it makes the dialog
 * uncancellable by back key or outside touch and leaves out the later button. The update button
 * enqueues a download and closes the dialog only when the update is optional, so a forced dialog
 * stays on screen after the download starts.
 */
package com.android.scjkgj.widget;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.utils.ToastUtil;

/**
 * 新版本提示：显示标题与更新说明，“立即更新”以 fileName.apk 下载安装包；强制更新时不能取消
 */
public class UpdateDialog extends Dialog {

    private Context mContext;
    private String heading;
    private String description;
    private String fileName;
    private String apkUrl;
    private boolean forced;

    public UpdateDialog(Context context, String heading, String description, String fileName, String apkUrl, boolean forced) {
        super(context);
        this.mContext = context;
        this.heading = heading;
        this.description = description;
        this.fileName = fileName;
        this.apkUrl = apkUrl;
        this.forced = forced;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be requested before content is added. The heading TextView takes the place of the
        // window title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setCancelable(!forced);
        setCanceledOnTouchOutside(!forced);
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView headingTv = new TextView(mContext);
        headingTv.setText(heading);
        headingTv.setTextSize(18);
        root.addView(headingTv);

        TextView descriptionTv = new TextView(mContext);
        descriptionTv.setText(description);
        descriptionTv.setTextSize(14);
        descriptionTv.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(descriptionTv);

        LinearLayout btnLayout = new LinearLayout(mContext);
        btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (!forced) {
            Button laterBtn = new Button(mContext);
            laterBtn.setText("以后再说");
            laterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            btnLayout.addView(laterBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        Button updateBtn = new Button(mContext);
        updateBtn.setText("立即更新");
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press enqueues a separate download request.
                download();
                if (!forced) {
                    dismiss();
                }
            }
        });
        btnLayout.addView(updateBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(btnLayout);

        setContentView(root);
    }

    private void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(heading);
        // Saves into this app's external files Downloads directory as fileName plus .apk, e.g.
        // fileName "v2" gives v2.apk.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");
        // Keeps the system notification visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        // No completion listener is registered here. The toast only confirms that the request was
        // queued.
        ToastUtil.showMessage("正在下载新版本");
    }
}
