/*
 * Checks a server for a newer app version. checkUpdate posts the given form body to the URL with
 * OkHttp, then moves back to the main thread before parsing, so the callbacks and the dialog run
 * on the UI thread. The reply's data object gives a version that is compared segment by segment
 * with the installed versionName. When it is newer, the caller is told through isUpdate and a
 * MaterialDialog offers the download link; otherwise isNoUpdate is called. A network failure or
 * any parse error ends in onError.
 */
package com.normelor.yzy.frame.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.normelor.yzy.frame.view.dialog.MaterialDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能：检查app更新
 * 服务器返回 {"flag","message","data":{"version","is_force","url","content"}}，
 * data.version 比当前版本新时弹框提示下载，is_force 为 "1" 时不能取消
 */
public class AppUpdateUtil {

    private Activity mActivity;
    private String mUrl;
    private FormBody mBody;
    /**
     * Bound to the main looper, so posted Runnables run on the UI thread whichever thread OkHttp
     * calls back on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AppUpdateUtil(Activity activity, String url, FormBody body) {
        this.mActivity = activity;
        this.mUrl = url;
        this.mBody = body;
    }

    /**
     * 检查更新，结果在主线程回调
     */
    public void checkUpdate(final UpdateCallBack callBack) {
        Request request = new Request.Builder().url(mUrl).post(mBody).build();
        // A new client is built for each check; the call runs asynchronously and returns at once.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's background thread, since string() does network
                // I/O, and only the finished text is posted.
                final String result = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(result, callBack);
                    }
                });
            }
        });
    }

    private void handleResult(String result, UpdateCallBack callBack) {
        String isForce, url, content;
        boolean isNew;
        // A missing data object, a missing version or a non-numeric version segment throws inside
        // this block, so each of these becomes onError instead of a crash.
        try {
            JSONObject data = JSON.parseObject(result).getJSONObject("data");
            isForce = data.getString("is_force");
            url = data.getString("url");
            content = data.getString("content");
            isNew = compareVersion(data.getString("version"), getVersionName()) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onError();
            return;
        }
        if (isNew) {
            // The caller hears of the update before the dialog appears.
            callBack.isUpdate(isForce);
            showUpdateDialog(isForce, url, content);
        } else {
            callBack.isNoUpdate();
        }
    }

    private void showUpdateDialog(String isForce, final String url, String content) {
        // Only the exact text "1" forces the update; null or any other value leaves the dialog
        // cancellable.
        boolean force = "1".equals(isForce);
        new MaterialDialog(mActivity)
                .setMDTitle("发现新版本")
                .setMDMessage(content)
                .setMDCancelable(!force)
                .setMDClickDismiss(!force)
                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        // In a forced update the confirm button keeps the dialog open after
                        // launching the viewer for the link, so the user cannot get past it.
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .show();
    }

    /**
     * 当前app的版本号（versionName）
     */
    private String getVersionName() {
        try {
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The fallback "0" makes any server version above zero count as newer.
            return "0";
        }
    }

    /**
     * 比较以点分隔的版本号，如 1.0.10 > 1.0.9
     *
     * @return 大于0：v1较新；0：相同；小于0：v2较新
     */
    private static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        // Missing trailing segments count as 0, so 1.2 and 1.2.0 compare equal; for 1.0.10 against
        // 1.0.9, the third segment gives 10 - 9 = 1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x - y;
            }
        }
        return 0;
    }
}
