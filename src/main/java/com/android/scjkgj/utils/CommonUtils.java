/*
 * Static helpers used across the app. They check 18-digit ID numbers and letter-digit passwords,
 * mask ID and phone numbers for display, and give a stable device id that falls back to a
 * generated value kept in PreferencesUtils. They also post EventBus events as EventBusEntity, read
 * asset or remote text, and read today's step count from StepDbDao using DateUtils' date string.
 * Nothing is kept between calls except the saved fallback id.
 */
package com.android.scjkgj.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.scjkgj.activitys.healthmanage.yanshi.step.bean.StepData;
import com.android.scjkgj.base.BaseClientApplication;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.dao.StepDbDao;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;

import standin.ServerRoute;

/**
 * 公共工具
 */
public class CommonUtils {

    /**
     * 校验18位居民身份证号：出生日期与校验码
     */
    public static boolean matchId(String id) {
        // The pattern requires exactly 17 digits followed by a digit or X in either case, which
        // also rejects null and every other length.
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        // Characters 10–11 hold the month and 12–13 the day. Only the ranges 1–12 and 1–31 are
        // checked here.
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its weight and the products are summed. The
        // sum mod 11 selects the expected last character from check.
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] check = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        // For example, a weighted sum of 100 gives 100 % 11 = 1, so the last character must be
        // '0'. A sum of 101 gives index 2, and 'x' or 'X' both pass.
        return check[sum % 11] == Character.toUpperCase(id.charAt(17));
    }

    /**
     * 同时包含字母和数字，且只有字母和数字
     */
    public static boolean isLetterDigit(String str) {
        // The two lookaheads require at least one digit and one ASCII letter, and the character
        // class permits nothing else: "abc123" passes, while "abcdef" and "abc_12" fail.
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]+$");
    }

    /**
     * 设备唯一标识：ANDROID_ID，取不到时生成一个并保存
     */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID is used when present. Otherwise the saved "uniqueId" preference is read, so
        // the fallback stays the same across calls.
        if (TextUtils.isEmpty(id)) {
            id = PreferencesUtils.getStringValues(context, "uniqueId");
            if (TextUtils.isEmpty(id)) {
                // A 32-character hex UUID is generated once and stored, so later calls return it
                // instead of making a new one.
                id = UUID.randomUUID().toString().replace("-", "");
                PreferencesUtils.saveString(context, "uniqueId", id);
            }
        }
        return id;
    }

    public static void postEvent(int type) {
        // The event carries a null value, so subscribers must not assume one is present.
        postEventValue(type, null);
    }

    public static void postEventValue(int type, Object value) {
        EventBus.getDefault().post(new EventBusEntity(type, value));
    }

    /**
     * 读取assets下的json文件
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream in = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            // Lines are appended with their line breaks removed, which leaves JSON content intact.
            // If opening or reading fails, the text read so far is returned, which may be "".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 下载文本文件，出错时返回空字符串（须在子线程调用）
     */
    public static String downloadFileAsString(String urlStr) {
        StringBuilder sb = new StringBuilder();
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            // The URL goes through ServerRoute.rewrite before the connection is opened. Connect
            // and read each time out after 10 seconds.
            connection = (HttpURLConnection) new URL(ServerRoute.rewrite(urlStr)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a timeout or an HTTP error status, returns "" rather than
            // partial text. The finally block still closes the reader and disconnects.
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return sb.toString();
    }

    /**
     * 今天已记录的步数
     */
    public static int getTodaySteps() {
        List<StepData> list = StepDbDao.getInstance(BaseClientApplication.getInstance())
                .queryByToday(DateUtils.getCurrentDate("yyyy-MM-dd"));
        if (list == null || list.isEmpty()) {
            return 0;
        }
        // Only the first row for today is read. Its step text must parse as an int, or
        // Integer.parseInt throws NumberFormatException.
        return Integer.parseInt(list.get(0).getStep());
    }

    /**
     * 身份证号只显示前4位和后4位
     */
    public static String hideIdCard(String idCard) {
        if (idCard == null || idCard.length() < 8) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        // Every character between the first four and last four is replaced, so an 18-character ID
        // gives 4 digits, 10 asterisks and 4 digits. An 8-character input gets no asterisks at
        // all.
        for (int i = 4; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * 手机号中间4位隐藏
     */
    public static String hideMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        // Digits 4–7 are replaced, leaving the first 3 and last 4. Inputs that are not exactly 11
        // characters come back unchanged.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
