/*
 * Handles JPush broadcasts by checking the intent action. Registration and custom-message
 * broadcasts are only logged. An arriving notification has its title, alert text and extras
 * logged. A tapped notification has its extras parsed as JSON to decide whether to open the
 * article detail screen. The NotificationManager is fetched on the first broadcast and kept in a
 * field.
 */
package com.alsavo.user.home.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alsavo.user.home.ui.mine.ArticleDeatilsAty;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The extras carry the JPush payload keys that the two helper methods below read.
        Bundle bundle = intent.getExtras();

        // Each branch compares the action string, and any action that matches none of them reaches
        // the final log line.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            receivingNotification(context,bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            openNotification(context,bundle);

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接收到推送下来的通知
     */
    private void receivingNotification(Context context, Bundle bundle){
        //通知栏
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.d(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d(TAG, "extras : " + extras);
    }

    /**
     * 用户点击打开了通知
     */
    private void openNotification(Context context, Bundle bundle){
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String id;
        String type;
        try {
            // optString returns an empty string for an absent key, so id and type are never null
            // once parsing succeeds; extras that cannot be parsed are logged and nothing is
            // opened.
            JSONObject extrasJson = new JSONObject(extras);
            id = extrasJson.optString("push_id");
            type = extrasJson.optString("type");
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        // Only type "2" opens a screen. For example, extras {"push_id":"15","type":"2"} start the
        // article detail screen with id "15" and type "2", while any other type, including a
        // missing one, does nothing.
        if (type.equals("2")){
            Intent mIntent = new Intent(context,ArticleDeatilsAty.class);
            mIntent.putExtra("id",id);
            mIntent.putExtra("type","2");
            // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
            // start an activity from here.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }
    }
}
