/*
 * Loads the sport advice category tree from the bundled asset sport_advice_item.json by joining
 * its lines and parsing the text with Gson into a SportAdviceType. It returns null when the file
 * is empty or any read or parse step throws.
 */
package com.android.scjkgj.activitys.sport;

import android.content.Context;
import android.text.TextUtils;

import com.android.scjkgj.bean.sport.SportAdviceType;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.jalvovia.lib.GsonUtils;

public class DataConstant {
    public static SportAdviceType getAdviceCate(Context context) {
        try (final InputStreamReader buf = new InputStreamReader(context.getResources().getAssets()
                    .open("sport_advice_item.json"));
             final BufferedReader in = new BufferedReader(buf)) {
            String line;
            String Result = "";
            // readLine drops line breaks; JSON stays valid because its strings cannot hold raw
            // newlines.
            while ((line = in.readLine()) != null)
                Result += line;
            if (TextUtils.isEmpty(Result)) {
                return null;
            }
            SportAdviceType sportAdviceType = GsonUtils.parseJsonWithGson(Result, SportAdviceType.class);

            return sportAdviceType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
