/*
 * Launches the external app named by pkgName with the user's details, or fetches its installer
 * when the app is absent. checkEcgApk validates four values, then either starts that app's main
 * activity with them as extras or, when a download URL is stored under ECGURL, shows a progress
 * dialog and runs DownloadAPK. updateApk compares the installed versionCode with a given one and
 * downloads without a dialog when the installed one is older. isAvilible reports whether the
 * package is installed and records its versionCode, which updateApk reads right after. DownloadAPK
 * saves the file as ecg.apk and hands it to the system installer.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.android.scjkgj.utils.FileManagerUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.lanlavia.oauth.ProgressDialog;

import standin.ServerRoute;

public class EcgManager {
    private String pkgName = "com.jalvano.heartrate";
    private Context context;

    private String name;
    private String userid;
    private String birthday;
    private String sex;

    /**
     * Set only by isAvilible when the package is found, and 0 until then.
     */
    private int versionCode;

    public EcgManager(Context context) {
        this.context = context;
    }

    /**
     * Each of the four values must be non-empty. The first empty one, checked in parameter order,
     * gets its own toast and nothing else happens.
     */
    public void checkEcgApk(String name, String userid, String birthday, String sex) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showMessage("姓名为空！");
            return;
        } else if (TextUtils.isEmpty(userid)) {
            ToastUtil.showMessage("Id为空！");
            return;
        } else if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showMessage("生日为空！");
            return;
        } else if (TextUtils.isEmpty(sex)) {
            ToastUtil.showMessage("性别为空！");
            return;
        }

        this.name = name;
        this.userid = userid;
        this.birthday = birthday;
        this.sex = sex;

        if (isAvilible()) {
            ComponentName componentName = new ComponentName(pkgName, "com.jalvano.heartrate.MainActivity");
            Intent intent2 = new Intent();
            intent2.setComponent(componentName);
            intent2.putExtra("NAME", name);
            intent2.putExtra("USERID", userid);
            intent2.putExtra("BIRTHDAY", birthday);
            intent2.putExtra("SEX", sex);
            context.startActivity(intent2);
        } else {
            // When the app is missing and no URL is saved, the call ends quietly with no message.
            String ecgApkUrl = PreferencesUtils.getStringValues(context, "ECGURL");
            if (!TextUtils.isEmpty(ecgApkUrl)) {
                showDownloadProgressDialog(ecgApkUrl);
            }
        }
    }

    /**
     * 判断心电apk是否已安装，并记录其versionCode
     *
     * @return boolean
     */
    private boolean isAvilible() {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pName1 = pinfo.get(i).packageName;
                if (pName1.equals(pkgName)) {
                    versionCode = pinfo.get(i).versionCode;
                    LogJKGJUtils.e("versioncode  ==  " + versionCode);
                }
                pName.add(pName1);
            }
        }
        // The list holds every installed package name, so the result is true exactly when the loop
        // matched pkgName.
        return pName.contains(pkgName);
    }

    public void showDownloadProgressDialog(String url) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("正在下载心电模块...");
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        // horizontal progress bar
        progressDialog.setProgressStyle(1);
        progressDialog.show();
        DownloadAPK downloadAPK = new DownloadAPK(progressDialog);
        downloadAPK.execute(url);
    }

    /**
     * 判断心电apk是否需要更新
     *
     * @param vCode
     */
    public void updateApk(int vCode, String ecgApkUrl) {
        // Runs only if the app is installed; isAvilible refreshes versionCode before the
        // comparison. For example, installed 3 against vCode 5 starts a download, while 5 against
        // 5 does nothing.
        if (isAvilible()) {
            LogJKGJUtils.e("---------------->" + "versionCode-->" + versionCode + " , sysVcode = " + vCode);
            if (versionCode < vCode) {
                ToastUtil.showMessage("正在更新心电模块");
                if (!TextUtils.isEmpty(ecgApkUrl)) {
                    // No dialog is passed, so progress is not shown, yet onPostExecute still opens
                    // the installer once the file is saved.
                    DownloadAPK downloadAPK = new DownloadAPK(null);
                    downloadAPK.execute(ecgApkUrl);
                }
            }
        }
    }

    /**
     * Downloads on a background thread. file is set in doInBackground and read in onPostExecute,
     * where null marks a failed download.
     */
    private class DownloadAPK extends AsyncTask<String, Integer, String> {

        File file;
        ProgressDialog progressDialog;

        public DownloadAPK(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        protected String doInBackground(String... strings) {
            BufferedInputStream in = null;
            FileOutputStream out = null;
            try {
                // Only the first argument is used, and the address goes through
                // ServerRoute.rewrite before connecting, with a 5-second connect limit.
                URL url = new URL(ServerRoute.rewrite(strings[0]));
                HttpURLConnection urlcon = (HttpURLConnection) url.openConnection();
                urlcon.setRequestMethod("GET");
                urlcon.setConnectTimeout(5000);
                // getContentLength returns -1 when the server sends no length, and in that case no
                // progress is published.
                int fileLength = urlcon.getContentLength();
                long total = 0;
                in = new BufferedInputStream(urlcon.getInputStream());
                // The name is always the same, so each download replaces the previous ecg.apk; the
                // steps below only make sure the folder and file exist.
                file = new File(FileManagerUtils.getInstance().getApkPath(), "ecg.apk");
                if (!file.exists()) {
                    if (!file.getParentFile().exists())
                        file.getParentFile().mkdirs();
                    file.createNewFile();
                }

                out = new FileOutputStream(file);
                byte[] b = new byte[4096];
                int ch = 0;
                while ((ch = in.read(b)) != -1) {
                    total += ch;
                    // The percentage is computed as a long, so large files cannot overflow it:
                    // 4096 bytes of an 8192-byte file gives 50.
                    if (fileLength > 0) publishProgress((int) (total * 100 / fileLength));
                    out.write(b, 0, ch);
                    out.flush();
                }
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // Clearing file is how a failure reaches onPostExecute, because the return value
                // is always null.
                file = null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (progressDialog != null) {
                progressDialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // openFile ignores a null file, so after a failure only the toast appears before the
            // dialog is dismissed.
            if (file == null) {
                ToastUtil.showMessage("心电模块下载失败");
            }
            openFile(file);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        private void openFile(File file) {
            if (file != null) {
                Intent intent = new Intent();
                // NEW_TASK lets the installer start from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.intent.action.VIEW");
                Uri uri = null;
                // From API 24, plain file URIs cannot be shared with other apps, so a FileProvider
                // content URI plus the read grant is used. The authority must match the provider
                // this app declares.
                if (Build.VERSION.SDK_INT < 24) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = FileProvider.getUriForFile(context, "com.android.scjkgj.fileprovider", file);
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        }
    }
}
