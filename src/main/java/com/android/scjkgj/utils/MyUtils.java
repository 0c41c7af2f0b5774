/*
 * Strips a one-character flag from server response text and, when the flag is "1", passes the rest
 * to GzipHelper.deBase64AndDecompress. ProcessResponseData wraps getRealResponseString so that
 * failures fall back to the raw text. EncodeParam URL-encodes, lowercases and Des-encrypts request
 * parameters into uppercase hex.
 */
package com.android.scjkgj.utils;

import android.util.Log;

import java.net.URLEncoder;

/**
 * 此类供网络数据处理
 */
public class MyUtils {
	public static final String TAG = "MyUtils";

	/***
	 * 处理加密和收缩的情况
	 */
	public static String ProcessResponseData(String srcData) {
		// Null or empty input skips processing. If parsing throws, srcData is never reassigned and
		// the raw response comes back, but a null from a successful parse is returned as null.
		if (srcData != null && srcData.length() > 0) {
			try {
				srcData = getRealResponseString(srcData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return srcData;
	}

	/**
	 * 文件上传时，使用下面的方法进行返回数据的处理
	 */
	public static String getRealUploadFileResponseString(String res)
			throws Exception {
		String retString = null;
		if (res == null || res.length() == 0) {
			return null;
		}
		int start = 0;
		String isZipFlag = String.valueOf(res.charAt(start));

		// Only "1" and "0" are recognised; any other leading character leaves retString null, so
		// null is returned.
		if (isZipFlag.equals("1")) {
			retString = GzipHelper.deBase64AndDecompress(res.substring(start
					+ "1".length()));
		} else if (isZipFlag.equals("0")) {
			retString = res.substring(start + "0".length());
		}

		if (retString == null || retString.length() <= 0) {
			return null;
		}

		Log.d(TAG, " qqqqq = " + retString);
		return retString;
	}

	/**
	 * 获取http请求中数据
	 */
	public static String getRealResponseString(String res) throws Exception {
		if (res == null || res.length() == 0) {
			return null;
		}
		String retString = null;
		String head = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		if ((res).startsWith(head)) {
			// old style
			int start = res.indexOf("/\">");
			// The flag is the character right after the three-character /"> marker. The payload
			// starts three characters past the first ">, which skips the flag when that "> belongs
			// to the marker, e.g. /">0abc</string> yields abc.
			String flag = String.valueOf(res.charAt(start + 3));

			if (flag.equals("1")) {
				retString = GzipHelper.deBase64AndDecompress(res.substring(
						res.indexOf("\">") + 3, res.indexOf("</string>")));
			} else if (flag.equals("0")) {
				retString = res.substring(res.indexOf("\">") + 3,
						res.indexOf("</string>"));
			}

			if (retString == null || retString.length() <= 0) {
				return null;
			}

			Log.d(TAG, "zzq old style getRealResponseString = " + retString);
			return retString;
		} else {
			int start_his = 0;
			String isZipFlag = res.substring(start_his, start_his + 1);
			// Unlike the XML branch, any flag other than "1" is taken as plain text, so "0hello"
			// and "xhello" both give hello.
			if (isZipFlag.equals("1")) {
				retString = GzipHelper.deBase64AndDecompress(res.substring(start_his
						+ "1".length()));
			} else {
				retString = res.substring(start_his + 1);
			}

			Log.d(TAG, " zzq new style getRealResponseString = " + retString);
			return retString;
		}
	}

	/**
	 * 对参数进行编码处理
	 */
	public static String EncodeParam(String param) {
		String encodeParam = null;
		try {
			String first = URLEncoder.encode(param, "utf-8");
			// Lowercasing also changes percent escapes, e.g. %2F becomes %2f; a null param throws,
			// and the method returns null.
			String second = first.toLowerCase();
			encodeParam = Des.bytesToHex(Des.encrypt(second, "CHANGEME")).toUpperCase();
			Log.d(TAG, " encode param = " + encodeParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encodeParam;
	}
}
