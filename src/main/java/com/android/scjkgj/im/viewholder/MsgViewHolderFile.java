/*
 * Shows a file message in the chat list. inflateContentView must run before bindContentView,
 * because binding writes to the views it looks up. Each bind reads the message's FileAttachment
 * and sets the display name. It then shows one of three things, chosen first by whether the
 * attachment has a local path and then by its transfer status: the size alone, the size with a
 * downloaded or not-downloaded word, or a progress bar.
 */
package com.android.scjkgj.im.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.utils.ToastUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;

/**
 * 文件消息Item
 */
public class MsgViewHolderFile extends MsgViewHolderBase{

    private ImageView fileIcon;   // 文件类型icon
    private TextView fileNameLabel;  // 文件名
    private TextView fileStatusLabel;   // 状态
    private ProgressBar progressBar; // 进度条

    private FileAttachment msgAttachment;

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        fileIcon = (ImageView) view.findViewById(R.id.message_item_file_icon_image);
        fileNameLabel = (TextView) view.findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = (TextView) view.findViewById(R.id.message_item_file_status_label);
        progressBar = (ProgressBar) view.findViewById(R.id.message_item_file_transfer_progress_bar);
    }

    @Override
    protected void bindContentView() {

        // The cast assumes this holder is only bound to messages whose attachment is a
        // FileAttachment; any other attachment type throws ClassCastException here.
        msgAttachment = (FileAttachment) message.getAttachment();

        // A non-empty local path counts as a finished file and skips the status switch; null and
        // "" both fall through to the switch.
        String path = msgAttachment.getPath();

        // 初始化实际显示项
        initDisplay();

        // 设置进度、状态、路径
        if (!TextUtils.isEmpty(path)) {
            // 文件已下载完成
            loadImageView();
        } else {
            // The status is only read when there is no local path. def, transferred and fail share
            // the same size-and-state label, and only transferring swaps that label for the
            // progress bar.
            AttachStatusEnum status = message.getAttachStatus();
            switch (status) {
                case def: // 未下载/未上传
                    updateFileStatusLabel();
                    break;
                case transferred: // 传输完成
                    updateFileStatusLabel();
                    break;
                case transferring: //传输中
                    fileStatusLabel.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    // 设置进度
                    float progress = getMsgAdapter().getProgress(message);
                    // The adapter's progress is a fraction scaled to a whole percent by
                    // truncation, so 0.375 shows as 37, 0.999 as 99 and 1.0 as 100.
                    int showProgress = (int) (progress * 100);
                    progressBar.setProgress(showProgress);
                    break;
                case fail:  // 失败
                    updateFileStatusLabel();
                    break;
                default:
                    break;
            }
        }
    }


    // 文件加载完成显示
    private void loadImageView() {
        // Hides the progress bar as well as showing the size, because a reused row may still show
        // the bar from an earlier transferring message.
        fileStatusLabel.setVisibility(View.VISIBLE);
        String fileSize = FileUtil.formatFileSize(msgAttachment.getSize());
        fileStatusLabel.setText("" + fileSize);
        progressBar.setVisibility(View.GONE);
    }


    // 初始化实际显示项
    private void initDisplay() {
        // 文件名

        fileNameLabel.setText(msgAttachment.getDisplayName());
    }

    //更新文件状态标签
    private void updateFileStatusLabel() {
        // Both visibilities are set each time, since the row may be reused from one that showed
        // the progress bar.
        fileStatusLabel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        StringBuilder statusLabel = new StringBuilder();
        statusLabel.append(FileUtil.formatFileSize(msgAttachment.getSize()));
        statusLabel.append("  ");

        // 下载状态
        if (AttachmentStore.isFileExist(msgAttachment.getPathForSave())) {
            statusLabel.append(context.getString(R.string.file_transfer_state_downloaded));
        } else {
            statusLabel.append(context.getString(R.string.file_transfer_state_undownload));
        }

        fileStatusLabel.setText(statusLabel.toString());
    }

    @Override
    protected void onItemClick() {
        // A tap only shows a fixed toast.
        ToastUtil.showMessage("显示文件");
    }

    @Override
    protected int getContentResId() {
        // Layout that inflateContentView searches for the four views; its ids must match the
        // lookups above.
        return R.layout.nim_message_item_file;
    }

    @Override
    protected int leftBackground() {
        // Bubble background for left-aligned rows.
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        // Bubble background for right-aligned rows.
        return R.drawable.nim_message_right_blue_bg;
    }

}
