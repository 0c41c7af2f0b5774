/*
 * Receives push broadcasts, reads the command code from the intent extras, and hands either the
 * payload text or the client id to the two abstract callbacks that subclasses implement. The
 * shared static notification manager is fetched lazily before the first payload is delivered, so a
 * subclass's pushData can post notifications through it.
 */
package net.belrobex.getuilibrary;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.PushConsts;

public abstract class BasePushReceiver extends BroadcastReceiver {
    private static final String TAG="BasePushReceiver";
	public static StringBuilder payloadData = new StringBuilder();
	protected static NotificationManager myNotificationManager;
	protected static int messagenotificationid = 1000;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "zh has received msg successful");
		Bundle bundle = intent.getExtras();
		if(bundle==null){
			return;
		}
		// Extras that carry no command key read as 0 and are matched against the cases like any
		// other value.
		switch (bundle.getInt(PushConsts.CMD_ACTION)) {

		case PushConsts.GET_MSG_DATA:
			try {
				if(myNotificationManager ==  null){
					myNotificationManager = NotificationManagerUnits.getInstance(context);
				}
				// 获取透传数据
				byte[] payload = bundle.getByteArray("payload");

				if (payload != null) {
					// Decodes the bytes with the platform default charset.
					String data = new String(payload);

					if(!TextUtils.isEmpty(data)){
						pushData(context, data);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case PushConsts.GET_CLIENTID:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			// The id is null when the extra is absent, and it is still passed on.
			pushClientid(context, cid);
			break;

		default:
			break;
		}
	}

	public abstract void pushData(Context context, String data);
	public abstract void pushClientid(Context context, String cid);
}
