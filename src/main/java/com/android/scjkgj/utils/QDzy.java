/*
 * Derives an identifier string from a user name. Step1 uppercases the name and lays out each char
 * as two bytes, low byte first. MD5 then hashes those bytes and formats the digest as hex pieces.
 */
package com.android.scjkgj.utils;

import java.security.MessageDigest;

public class QDzy {
	/**
	 * 根据username得到guid
	 */
	public static String getGUID(String userName) {
		byte[] bUsrName = Step1(userName);
		String result = MD5(bUsrName);
		return result;
	}
	
	/**
	 * 转换username为byte数组
	 */
	public static byte[] Step1(String userName) {
		byte[] tmp;
		int len = userName.length();
		// Two bytes per char, so "ab" becomes {0x41,0x00,0x42,0x00}; a null userName throws
		// NullPointerException.
		byte[] sbUserName = new byte[userName.length() * 2];
		String sUserName = userName.toUpperCase();
		for (int i = 0; i < len; i++) {
			tmp = charToByte(sUserName.charAt(i));
			sbUserName[i * 2] = tmp[0];
			sbUserName[i * 2 + 1] = tmp[1];
		}
		return sbUserName;
	}
	
	/**
	 * 获取字符并转换为双字节（低字节在前）
	 */
	public static byte[] charToByte(char c) {
		byte[] b = new byte[2];
		// For 'A' (0x0041) this gives b = {0x41, 0x00}.
		b[1] = (byte) ((c & 0xFF00) >> 8);
		b[0] = (byte) (c & 0xFF);
		return b;
	}

	/**
	 * MD5摘要方法
	 */
	public static String MD5(byte[] bByte) {
		try {
			MessageDigest mda = MessageDigest.getInstance("MD5");
			mda.update(bByte);
			byte[] b = mda.digest();
			StringBuffer sb;
			sb = new StringBuffer();
			// Digest bytes 0-3 are read as a little-endian int, and bytes 4-5 and 6-7 as
			// little-endian shorts. These are appended in hex without zero padding, unlike bytes
			// 8-15, which are padded to two digits each.
			int m = bytesToInt(b, 0);
			Integer i = new Integer(m);
			int m2 = bytesToShort(b, 4);
			Integer i2 = new Integer(m2);
			int m3 = bytesToShort(b, 6);
			Integer i3 = new Integer(m3);
			sb.append(Integer.toHexString(i.intValue()))
					.append(Integer.toHexString(i2.intValue()))
					.append(Integer.toHexString(i3.intValue()))
					.append(bytesToHex(b, 8));
			System.out.println("hex =" + Integer.toHexString(i.intValue()));
			System.out.println("hex2 =" + Integer.toHexString(i2.intValue()));
			System.out.println("hex3 =" + Integer.toHexString(i3.intValue()));
			System.out.println(bytesToHex(b, 8));
			return sb.toString();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		// Reached only when hashing throws; callers get null.
		return null;
	}

	public static int bytesToInt(byte[] bytes, int offset) {
		int ib = 0;
		ib += (bytes[offset] & 0xFF);
		ib += ((bytes[offset + 1] & 0xFF) << 8);
		ib += ((bytes[offset + 2] & 0xFF) << 16);
		// Example: {0x01,0x02,0x03,0x04} gives 0x04030201.
		ib += ((bytes[offset + 3] & 0xFF) << 24);
		return ib;
	}

	public static short bytesToShort(byte[] b, int offset) {
		short s0 = (short) (b[offset] & 0xFF);
		short s1 = (short) (b[offset + 1] & 0xFF);
		s1 <<= 8;
		short s = (short) (s0 | s1);
		return s;
	}

	public static String bytesToHex(byte[] bytes, int offset) {
		StringBuffer sb = new StringBuffer();
		for (int i = offset; i < bytes.length; i++) {
			String hex = Integer.toHexString(bytes[i] & 0xFF);
			// Pads single-digit values, e.g. 0x0A becomes 0a.
			if (hex.length() < 2) {
				sb.append(0);
			}
			sb.append(hex);
		}
		return sb.toString();
	}
}
