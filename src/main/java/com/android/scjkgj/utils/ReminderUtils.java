/*
 * Creates and removes reminders in the device's system calendar through the calendar content
 * provider. Medication or measurement rules (reminderLogic) and antenatal check times
 * (antenatalCheckReminder) are expanded into one event per reminder moment. Each event goes
 * through addCalendarEvent, which first makes sure the app's local calendar exists, then inserts
 * the event and an alert, and returns the event id or -1. Those ids can later be passed to
 * deleteCalendarEventById, while deleteCalendarEvent matches by title and description and
 * deleteAccount drops the whole calendar. The date formatters are fields of the single instance
 * from getInstance, so every caller shares them.
 */
package com.android.scjkgj.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseClientApplication;
import com.android.scjkgj.bean.HealthManager.RuleEntity;
import com.android.scjkgj.dao.BloodDbDao;
import com.android.scjkgj.dao.DrugDbDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 创建 系统日历  事件/提醒
 **/
public class ReminderUtils {

    /**
     * Preference keys for stored version strings. saveVersion and getVersion touch only the blood
     * pressure and blood sugar keys; clearVersion removes all three.
     */
    public static String SPKEY_DRUG = "VERSION_DRUG";//服药 版本号
    public static String SPKEY_BP = "VERSION_BP";//血压 版本号
    public static String SPKEY_BS = "VERSION_BS";//血糖 版本号

    public static final String TITLE_DRUG = "吃药时间到了!";//吃药 提醒 标题
    public static final String TITLE_BP = "血压测量时间到了!";//血压 提醒 标题
    public static final String TITLE_BS = "血糖测量时间到了!";//血糖 提醒 标题

    public static final String DESCRIPT = "易健康管家提醒您";//提醒 内容
    private static final String TAG = "Calendar";

    /**
     * Repeat codes compared with RuleEntity.getRepeatType in reminderLogic; any other code
     * produces no events.
     */
    private final static int WEEK = 2;
    private final static int EVERYDAY = 1;
    private final static int INTERVAL = 3;

    /**
     * Identify the app's own local calendar. checkCalendarAccount matches on the account name
     * alone, so any calendar with this account name is reused.
     */
    private static String CALENDARS_ACCOUNT_NAME = "jkgj";
    private static String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;//"LOCAL"
    private static String CALENDARS_DISPLAY_NAME = "易健康管家";
    private static String CALENDARS_NAME = "jkgj";

    private static ReminderUtils INSTANCE;
    /**
     * 24 * 60 * 60 * 1000; reminderLogic steps from one day's midnight to the next by adding this
     * fixed amount.
     */
    private final static long DAY_OF_MILLLION = 86400000;//一天的毫秒数

    /**
     * SimpleDateFormat is not thread-safe and these instances belong to the shared singleton, so
     * calls that parse with them must not run concurrently. Parsing uses the default time zone.
     */
    private SimpleDateFormat dateSF = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat timeSF = new SimpleDateFormat("HH:mm");

    /**
     * Filled once by the static block below; every query, insert and delete except deleteAccount
     * goes through these strings.
     */
    private static String calanderURL = "";
    private static String calanderEventURL = "";
    private static String calanderRemiderURL = "";

    static {
        // Build.VERSION.SDK is the API level as a string. Level 8 and above use the
        // com.android.calendar authority, older levels the calendar authority.
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            calanderURL = "content://com.android.calendar/calendars";
            calanderEventURL = "content://com.android.calendar/events";
            calanderRemiderURL = "content://com.android.calendar/reminders";
        } else {
            calanderURL = "content://calendar/calendars";
            calanderEventURL = "content://calendar/events";
            calanderRemiderURL = "content://calendar/reminders";
        }
    }

    private ReminderUtils() {
    }

    /**
     * Created on first call; later calls get the same object and therefore the same formatters.
     */
    public static ReminderUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ReminderUtils();
        }
        return INSTANCE;
    }

    /**
     * After this, getVersion returns its "" default for both stored types, and the antenatal
     * version is blanked.
     */
    public void clearVersion() {
        SharedPreferencesUtils.getInstance().remove(SPKEY_DRUG);
        SharedPreferencesUtils.getInstance().remove(SPKEY_BP);
        SharedPreferencesUtils.getInstance().remove(SPKEY_BS);
        PreferencesUtils.saveString(BaseClientApplication.getInstance(), "antenatal_version", "");
    }

    /**
     * "2" maps to the blood pressure key and "3" to blood sugar; other types are ignored. A null
     * type throws on equals.
     */
    public void saveVersion(String type, String version) {
        if (type.equals("2"))
            SharedPreferencesUtils.getInstance().setParam(SPKEY_BP, version);
        else if (type.equals("3"))
            SharedPreferencesUtils.getInstance().setParam(SPKEY_BS, version);

    }

    /**
     * Returns "" when nothing was saved for a known type, and null for any other type.
     */
    public String getVersion(String type) {
        if (type.equals("2"))
            return (String) SharedPreferencesUtils.getInstance().getParam(SPKEY_BP, "");
        else if (type.equals("3"))
            return (String) SharedPreferencesUtils.getInstance().getParam(SPKEY_BS, "");
        return null;
    }

    //产检提醒: longDatelist are the reminder times, checkDatelist the check days they name
    public List<Long> antenatalCheckReminder(Context context, List<String> longDatelist, List<String> checkDatelist) {
        // Index i ties together longDatelist[i], checkDatelist[i] and descArray[i], and the check
        // number shown is i + 1. Skipped past entries therefore do not renumber later ones: with
        // three entries where only the first is past, events are made for checks two and three and
        // two ids are returned.
        String[] descArray = context.getResources().getStringArray(R.array.antenatal_care);
        String desc = "";
        List<Long> eventIdList = new ArrayList<>();
        if (longDatelist == null)
            return eventIdList;

        // Entries whose reminder time is already before the current minute are skipped and add
        // nothing to the result.
        for (int i = 0; i < longDatelist.size(); i++) {
            //过滤  已经经过的时间
            if (DateUtils.judgeDateBefore2(longDatelist.get(i), DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"))) {
                continue;
            }

            // If the reminder string fails to parse, time stays 0 and the event is still added
            // with that start.
            long time = 0;
            try {
                time = DateUtils.getDateConvertMillionSeconds(longDatelist.get(i));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Past the end of the string array, desc keeps the text assigned in the previous
            // iteration.
            if (i < descArray.length) {
                desc = descArray[i];
            }
            // numToCh covers 1 to 13; a higher count gives a single space.
            String numToCh = numToCh(i + 1);
            String date = "";
            try {
                // The check day is read as yyyy-MM-dd and shown in 年/月/日 form. Calendar.MONTH is
                // zero-based, so 1 is added and a January day prints 1月. On a parse failure date
                // stays "" and the title carries no date.
                Date checkDate = dateSF.parse(checkDatelist.get(i));
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(checkDate);
                date = mCalendar.get(Calendar.YEAR) + "年" + (mCalendar.get(Calendar.MONTH) + 1) + "月" + mCalendar.get(Calendar.DAY_OF_MONTH) + "日";
                LogJKGJUtils.d("ReminderLog", "reminderUtils dateChar = " + date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A failed insert returns -1, and that value is still added to the list.
            long evendId = addCalendarEvent(context, "亲爱的准妈妈，" + date + "是您给宝宝做第" + numToCh + "次产检的日子哦~", desc, time);
            eventIdList.add(evendId);
        }

        return eventIdList;
    }

    /**
     * 根据不同条件，分别处理服药提醒逻辑
     */
    public List<Long> reminderLogic(Context context, RuleEntity ruleEntity, String calendarTitle) {
        // startTime and endTime are local midnights from stringToLongDate, and each loop includes
        // both ends. Each chosen day gets one event per entry in getPoint(), at midnight plus that
        // HH:mm offset. Example: an EVERYDAY rule spanning two consecutive dates with two points
        // yields four events and four ids.
        List<Long> milloList = new ArrayList<>();
        Long eventID = 0l;

        long startTime = stringToLongDate(ruleEntity.getStartDate());
        Long endTime = stringToLongDate(ruleEntity.getEndDate());
        int type = ruleEntity.getRepeatType();
        int weekOrInteral = ruleEntity.getInteralDay();
        ArrayList<Integer> list = ruleEntity.getDayOfWeek();
        if (type == EVERYDAY/*每天*/) {
            for (long date = startTime; date <= endTime; date += DAY_OF_MILLLION) {
                for (int i = 0; i < ruleEntity.getPoint().size(); i++) {
                    String time = (String) ruleEntity.getPoint().get(i);
                    Long newTime = date + stringToLongTime(time);
                    eventID = addCalendarEvent(context, calendarTitle, DESCRIPT, newTime);
                    milloList.add(eventID);
                }

            }
        } else if (type == WEEK/*每周*/) {
            for (long date = startTime; date <= endTime; date += DAY_OF_MILLLION) {
                // MillionSecondToWeek numbers Monday as 1 through Sunday as 7, so getDayOfWeek
                // must use the same numbering.
                if (list.contains(MillionSecondToWeek(date))) {
                    for (int i = 0; i < ruleEntity.getPoint().size(); i++) {
                        String time = (String) ruleEntity.getPoint().get(i);
                        Long newTime = date + stringToLongTime(time);//转换成毫秒数
                        eventID = addCalendarEvent(context, calendarTitle, DESCRIPT, newTime);
                        milloList.add(eventID);
                    }
                }
            }
        } else if (type == INTERVAL/*间隔天数*/) {
            // A negative interval creates nothing. The step is interval + 1 days: 0 means every
            // day, and 2 gives days 0, 3, 6 after the start. The int times long product is
            // computed as long.
            if (weekOrInteral >= 0) {
                for (long date = startTime; date <= endTime; date += (weekOrInteral + 1) * DAY_OF_MILLLION) {
                    for (int i = 0; i < ruleEntity.getPoint().size(); i++) {
                        String time = (String) ruleEntity.getPoint().get(i);
                        Long newTime = date + stringToLongTime(time);
                        eventID = addCalendarEvent(context, calendarTitle, DESCRIPT, newTime);
                        milloList.add(eventID);
                    }
                }
            }
        }

        return milloList;
    }

    //毫秒数转换为指定 星期
    private int MillionSecondToWeek(long date) {
        // Formats the full weekday name in the Chinese locale and default time zone, then maps it
        // to 1 (Monday) through 7 (Sunday); an unmatched name gives -1.
        Date mDate = new Date(date);
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE", java.util.Locale.CHINA);
        String dateStr = formatter.format(mDate);
        LogJKGJUtils.d("Calendar", "日期 = " + dateStr);
        int ret = -1;
        if ("星期一".equals(dateStr)) {
            ret = 1;
        } else if ("星期二".equals(dateStr)) {
            ret = 2;
        } else if ("星期三".equals(dateStr)) {
            ret = 3;
        } else if ("星期四".equals(dateStr)) {
            ret = 4;
        } else if ("星期五".equals(dateStr)) {
            ret = 5;
        } else if ("星期六".equals(dateStr)) {
            ret = 6;
        } else if ("星期日".equals(dateStr)) {
            ret = 7;
        }
        return ret;
    }

    /**
     * 检查 系统是否 存在 存在 相应账户 ，不存在 则 新建
     *
     * @param context 上下文
     */
    public int checkAndAddCalendarAccount(Context context) {
        // After a successful insert the id comes from querying again rather than from the insert
        // result. Any failure returns -1, which makes addCalendarEvent stop.
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 检查是否存在日历事件账户，如果有则返回账户id，否则返回-1
     */
    private int checkCalendarAccount(Context context) {
        int result = -1;
        // All calendars are read with no selection, and the matching is done in the loop; the
        // first row with the app's account name wins, with its long id cast to int.
        Cursor cursor = context.getContentResolver().query(Uri.parse(calanderURL), null, null, null, null);
        result = -1;
        if (cursor == null)//查询返回空值
        {
            if (cursor != null) {
                cursor.close();
            }
            return result;
        }

        try {
            int count = cursor.getCount();
            if (count > 0) {//存在现有账户，返回名称匹配的账户id
                while (cursor.moveToNext()) //遍历查询
                {
                    long calID = cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                    String accountName = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
                    String accountType = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE));
                    LogJKGJUtils.i("calendar account type : " + accountType);
                    LogJKGJUtils.i("calendar account accountName : " + accountName);
                    LogJKGJUtils.i("calendar account calID : " + calID);
                    if (accountName.equals(CALENDARS_ACCOUNT_NAME)) {
                        result = (int) calID;
                        break;
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 添加日历账户，账户创建成功则返回账户id，否则返回-1
     */
    private long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        // Calendar rows may only be inserted by a sync adapter, which is why the URI below carries
        // CALLER_IS_SYNCADAPTER with the account name and type.
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);

        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calanderURL);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the numeric last path segment of the returned URI; a null result maps to
        // -1.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    /**
     * @param context
     * @param title        日程提醒的标题
     * @param description 日程提醒的描述
     * @param startTime   日程提醒的时间
     */
    public Long addCalendarEvent(Context context, String title, String description,
                                 Long startTime) {

        // Each event re-runs the account check, so creating n events means at least n calendar
        // queries.
        int calId = checkAndAddCalendarAccount(context); //获取日历账户的id
        Log.d(TAG, "addCalendarEvent calId = " + calId);

        if (calId < 0) {//获取账户id失败直接返回，添加日历事件失败。
            Log.d(TAG, "账户 查询 添加 失败");
            return -1l;
        }
        ContentValues event = new ContentValues();
        event.put("title", title);
        event.put("description", description);
        // 插入账户
        event.put("calendar_id", calId);

        // The Calendar round trip gives back startTime unchanged; the end is one second later, so
        // each event lasts one second.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(startTime);

        long start = mCalendar.getTime().getTime();
        Calendar mEndCaldr = Calendar.getInstance();
        mEndCaldr.setTimeInMillis(mCalendar.getTimeInMillis() + 1000);
        long end = mEndCaldr.getTime().getTime();

        event.put("dtstart", start);
        event.put("dtend", end);
        // hasAlarm marks the event as having reminders. The provider requires a time zone on
        // insert, while dtstart and dtend are already absolute UTC milliseconds.
        event.put("hasAlarm", 1);// 设置有闹钟提醒
        // 时区，必须有
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

        //添加事件
        Uri newEvent = context.getContentResolver().insert(Uri.parse(calanderEventURL), event);
        if (newEvent == null) { //添加日历事件失败直接返回
            Log.d(TAG, "添加事件失败");
            return -1l;
        }

        //事件提醒的设定
        ContentValues values = new ContentValues();
        // The alert row points at the new event. MINUTES 0 makes it fire exactly at dtstart, shown
        // as an on-screen alert.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent)); //事件的id
        values.put(CalendarContract.Reminders.MINUTES, 0);

        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

        //把事件提醒添加到数据库，添加成果返回uri,时间id
        Uri newReminder = context.getContentResolver().insert(Uri.parse(calanderRemiderURL), values);

        if (newReminder == null) {
            Log.d(TAG, "添加闹钟提醒失败");//添加事件提醒失败直接返回
            return -1l;
        } else {
            Log.d(TAG, "添加闹钟成功");
            // Returns the event id rather than the reminder id. If the alert insert fails, -1 is
            // returned and the event row inserted above stays.
            return Long.parseLong(newEvent.getLastPathSegment());
        }
    }

    /**
     * 阅读返回码  通过 参数的EventId 删除 相应的 提醒事项
     *
     * @param context
     * @param eventId  事件id，如果包含该Id，就删除该事件
     * @return 删除成功返回 0
     */
    public int deleteCalendarEventById(Context context, Long eventId) {
        Uri deleteUri = null;

        // A null eventId throws when unboxed. A missing id deletes 0 rows and still returns 0;
        // only a count of -1 is treated as failure.
        deleteUri = ContentUris.withAppendedId(Uri.parse(calanderEventURL), eventId);

        int rows = context.getContentResolver().delete(deleteUri, null, null);
        if (rows == -1) {
            Log.d(TAG, "事件删除失败,id= "+eventId);
            return -1;
        } else {
            Log.d(TAG, "事件删除成功,id= "+eventId);
            return 0;
        }
    }

    public int deleteAccount(Context context) {
        int result = 0;
        try {
            // Deletes every calendar row whose account_name is the app's account name. Returns the
            // deleted row count, or 0 if the call throws.
            result = context.getContentResolver().delete(CalendarContract.Calendars.CONTENT_URI, "account_name = ?",
                    new String[]{CALENDARS_ACCOUNT_NAME});
        } catch (Exception e) {
            result = 0;
            e.printStackTrace();
        }
        return result;
    }

    /**
     *
     * @param context
     * @param title  title内容
     * @param description //描述
     */
    public int deleteCalendarEvent(Context context, String title, String description) {

        //事件 查询
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(calanderEventURL), null,
                null, null, null);
        // Scans every event and deletes each whose title and description are non-empty and equal
        // to the arguments. It stops with -1 at the first delete that reports -1 and returns 0
        // otherwise, including when nothing matched.
        if (eventCursor == null)//查询返回空值
        {
            if (eventCursor != null) {
                eventCursor.close();
            }
            return -1;
        }
        try {
            int count = eventCursor.getCount();
            if (count > 0) {
                while (eventCursor.moveToNext()) //遍历查询
                {
                    String titleTemp = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Reminders.TITLE));
                    String descriptTemp = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Reminders.DESCRIPTION));

                    if (!TextUtils.isEmpty(titleTemp)) {

                        if (title.equals(titleTemp)) {
                            if (!TextUtils.isEmpty(descriptTemp)) {
                                if (description.equals(descriptTemp)) {
                                    int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Reminders._ID));
                                    Uri deleteUri = null;

                                    deleteUri = ContentUris.withAppendedId(Uri.parse(calanderEventURL), id);

                                    int rows = context.getContentResolver().delete(deleteUri, null, null);
                                    if (rows == -1) {
                                        Log.d(TAG, "事件删除失败");
                                        return -1;
                                    } else {
                                        Log.d(TAG, "事件删除成功");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return 0;
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }

    }

    /**
     * 时间字符串 转 毫秒数
     *
     * @param date 2016-01-06  (yyyy-MM-dd)
     */
    public Long stringToLongDate(String date) {
        Long datel = 0l;
        try {
            // Gives local midnight of the date in milliseconds, or 0 when parsing fails.
            datel = dateSF.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datel;
    }

    /**
     * 时间字符串 转 毫秒数
     *
     * @param date 12:55  (HH:mm)
     */
    public Long stringToLongTime(String date) {
        Long datel = 0l;
        try {
            Date t = timeSF.parse(date);
            // Only the time is parsed, so the date part is the epoch day; reading local hours and
            // minutes makes the offset independent of the time zone. Example: 12:55 gives 12 ×
            // 3,600,000 + 55 × 60,000 = 46,500,000 ms.
            datel = (((t.getHours() * 60L * 60L)) * 1000L + t.getMinutes() * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datel;
    }

    /**
     * Empties both local reminder tables and blanks the stored antenatal event ids; calendar
     * events themselves are not deleted here.
     */
    public void clearDB(Context context){
        BloodDbDao.getInstance(context).deleteAll();
        DrugDbDao.getInstance(context).deleteAll();
        PreferencesUtils.saveString(BaseClientApplication.getInstance(), "antenatalCheckEventId", "");
    }

    /**
     * Maps 1 to 13 to Chinese numerals for the antenatal title; any other number gives a single
     * space.
     */
    private String numToCh(int num) {
        String chineseNum = " ";
        switch (num) {
            case 1:
                chineseNum = "一";
                break;
            case 2:
                chineseNum = "二";
                break;
            case 3:
                chineseNum = "三";
                break;
            case 4:
                chineseNum = "四";
                break;
            case 5:
                chineseNum = "五";
                break;
            case 6:
                chineseNum = "六";
                break;
            case 7:
                chineseNum = "七";
                break;
            case 8:
                chineseNum = "八";
                break;
            case 9:
                chineseNum = "九";
                break;
            case 10:
                chineseNum = "十";
                break;
            case 11:
                chineseNum = "十一";
                break;
            case 12:
                chineseNum = "十二";
                break;
            case 13:
                chineseNum = "十三";
                break;
            default:
                break;
        }
        return chineseNum;
    }
}
