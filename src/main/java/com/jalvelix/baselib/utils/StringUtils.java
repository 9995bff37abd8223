/*
 * Helpers for text checks and formatting. They cover emptiness across strings, arrays, collections
 * and Android sparse arrays, phone number checks and masking, and trimming trailing zeros. They
 * also produce byte-size labels, degree-minute-second text, truncated text, extracted URLs and a
 * zodiac lookup from a birthday. Most methods stand alone: isEmpty is reused by isNotEmpty,
 * isMobileNO and subZeroAndDot, checkedMobile calls isContainChinese, and getConstellation relies
 * on DateUtils.parseDate.
 */
package com.jalvelix.baselib.utils;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	/** 字符串返回值 true */
	public static final String TRUE = "true";

	/** 字符串返回值 false */
	public static final String FALSE = "false";

	/**
	 * 判断要检查的变量是否是空的
	 *
	 * @param value
	 *            要检查的变量
	 * @return 当传递的变量为String对象、 SparseArray对象、 SparseBooleanArray对象、
	 *         SparseIntArray对象、 SparseLongArray对象及数组的
	 *         对象等时具有判断是否为空的功能
	 */
	public static boolean isEmpty(Object value) {
		// Each supported container type is checked in turn. Any other object, including a
		// non-empty string, counts as empty only when it is the four-letter string "null".
		if (value == null)
			return true;
		if (value instanceof String && value.toString().length() == 0)
			return true;
		// 加上数组的判断
		if (value.getClass().isArray() && Array.getLength(value) == 0)
			return true;
		if (value instanceof Collection && ((Collection<?>) value).isEmpty())
			return true;
		if (value instanceof Map && ((Map<?, ?>) value).isEmpty())
			return true;
		if (value instanceof SparseArray
				&& ((SparseArray<?>) value).size() == 0)
			return true;
		if (value instanceof SparseBooleanArray
				&& ((SparseBooleanArray) value).size() == 0)
			return true;
		if (value instanceof SparseIntArray
				&& ((SparseIntArray) value).size() == 0)
			return true;
		if (value instanceof SparseLongArray
				&& ((SparseLongArray) value).size() == 0)
			return true;
		return "null".equals(value);
	}

	/**
	 * 判断要检查的变量是否是非空的
	 *
	 * @param value
	 *            要检查的变量
	 * @return 当传递的变量为String对象、 SparseArray对象、 SparseBooleanArray对象、
	 *         SparseIntArray对象、 SparseLongArray对象等时具有判断是否 非空 的功能
	 */
	public static boolean isNotEmpty(Object value) {
		return !isEmpty(value);
	}

	/**
	 * Accepts 11 to 15 characters containing no CJK ideograph, and letters or symbols also pass. A
	 * null phone throws.
	 */
	public static boolean checkedMobile(String phone) {
		if (phone.length() >= 11 && !isContainChinese(phone)) {
			if (phone.length() > 15) {
				return false;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Strips trailing zeros after the decimal point, and the point itself when nothing is left
	 * after it. "12.500" gives "12.5": two zeros are cut and the loop stops at 5. "3.00" gives
	 * "3". Strings without a point come back unchanged, and null throws.
	 */
	public static String GetNum(String strSrc) {
		if (strSrc.isEmpty()) {
			return "";
		} else {
			if (!strSrc.contains(".")) {
				return strSrc;
			} else {
				char getchar;
				String tempStr = strSrc;
				for (int i = strSrc.length() - 1; i >= 0; i--) {
					getchar = strSrc.charAt(i);
					if (String.valueOf(getchar).equals(".")) {
						tempStr = tempStr.substring(0, i);
						break;
					}
					if (String.valueOf(getchar).equals("0")) {
						tempStr = tempStr.substring(0, i);
					} else {
						break;
					}
				}
				return tempStr;
			}

		}
	}

	public static String getHostName(String url) {
		String headStr = "";
		String tailStr = "";
		int temp = url.indexOf("://");
		if (temp != -1) {
			headStr = url.substring(0, temp + 3);
			url = url.substring(temp + 3);
		}

		temp = url.indexOf("/");
		if (temp != -1) {
			tailStr = url.substring(0, temp + 1);
		} else {
			tailStr = url;
		}

		return headStr + tailStr;
	}

	/**
	 * Picks the unit by powers of 1024 and formats with two forced decimals, so 1536 gives 1.5,
	 * printed as "1.50KB". Sizes of 1024^4 or more return "error", and negative sizes fall into
	 * the bytes branch.
	 */
	public static String getDataSize(long size) {
		DecimalFormat formatter = new DecimalFormat("###.00");
		if (size < 1024) {
			return size + "bytes";
		} else if (size < 1024 * 1024) {
			float kbsize = size / 1024f;

			return formatter.format(kbsize) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			float mbsize = size / 1024f / 1024f;
			return formatter.format(mbsize) + "MB";
		} else if (size < 1024L * 1024 * 1024 * 1024) {
			float gbsize = size / 1024f / 1024f / 1024f;
			return formatter.format(gbsize) + "GB";
		} else {
			return "error";
		}
	}

	/**
	 * Prints at most two decimals and drops trailing zeros, so 2.0 gives "2" and 3.456 gives
	 * "3.46".
	 */
	public static String getDoubleInt(double value) {
		DecimalFormat formatter = new DecimalFormat("###.##");
		return formatter.format(value);
	}

	public static String getFloatInt(float value) {
		DecimalFormat formatter = new DecimalFormat("###.##");
		return formatter.format(value);
	}

	public static boolean isMobileNO(String numberString) {
		if (isEmpty(numberString) ) {
			return false;
		}
		// Allows an optional "+86" or "86" prefix, then 1, a digit from 1 to 9 and 9 or 10 more
		// digits. matches() requires the whole string to fit.
		String expression = "^((\\+86)|(86))?[1][123456789]\\d{9,10}";
		return numberString.matches(expression);

	}

	/**
	 * Strings of 11 or more characters keep their first three and last three characters with
	 * "****" between them, so an 11-character input hides its middle five. Shorter strings are
	 * returned unchanged.
	 */
	public static String getHideMobile(String mobile) {
		if (mobile == null)
			return "";
		else if (mobile.length() < 11)
			return mobile;
		else
			return mobile.substring(0, 3) + "****"
					+ mobile.substring(mobile.length() - 3);
	}

	// 度分秒转换
	// 根据输入格式转换为度分秒的格式

	public static String DDtoDMS(Double dd) {

		String du = "";
		String fen = "";
		String miao = "";
		String duText = "";
		String fenText = "";
		String miaoText = "";

		try {
			// Works on the decimal string: the fraction times 60 gives whole minutes, and that
			// remainder times 60 gives seconds cut, not rounded, to two decimals. Example 30.5:
			// fraction 0.5 gives 30.0 minutes and 0.0 seconds, which is padded to "0.00", so the
			// result is 30°30′0.00″. Any exception leaves all three parts empty and the method
			// returns "".
			String[] ds = dd.toString().split("[.]");
			du = ds[0];
			fen = "0." + ds[1];

			Double fenD = Double.parseDouble(fen);
			fenD = fenD * 60;
			String[] fs = fenD.toString().split("[.]");
			fen = fs[0];

			miao = "0." + fs[1];
			Double miaoD = Double.parseDouble(miao);
			miaoD = miaoD * 60;
			String[] ms = miaoD.toString().split("[.]");
			// Appending "00.00" pads a short fraction so two characters can always be taken.
			miaoText = ms[1] + "00.00";
			miaoText = ms[0] + "." + miaoText.substring(0, 2);
			duText = du + "°";
			fenText = fen + "′";
			miaoText = miaoText + "″";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return duText + fenText + miaoText;
	}

	/**
	 * Returns the integer part of the decimal string, without rounding.
	 */
	public String getLimit(Double dd) {
		String[] ds = dd.toString().split("[.]");
		return ds[0];
	}

	/**
	 * Runs the same minutes step as DDtoDMS and returns only the whole minutes.
	 */
	public String getMinute(Double dd) {
		String[] ds = dd.toString().split("[.]");
		String fen = "0." + ds[1];

		Double fenD = Double.parseDouble(fen);
		fenD = fenD * 60;
		String[] fs = fenD.toString().split("[.]");
		fen = fs[0];
		return fen;
	}

	/**
	 * Returns whole seconds, truncated, from the same two-step split as DDtoDMS.
	 */
	public static String getSecond(Double dd) {
		String[] ds = dd.toString().split("[.]");
		String fen = "0." + ds[1];

		Double fenD = Double.parseDouble(fen);
		fenD = fenD * 60;
		String[] fs = fenD.toString().split("[.]");
		String miao = "0." + fs[1];
		Double miaoD = Double.parseDouble(miao);
		miaoD = miaoD * 60;
		fs = miaoD.toString().split("[.]");
		return fs[0];

	}

	/**
	 * Keeps the first index characters and appends "..." only when text was cut. Null gives "".
	 */
	public static String getIndexText(String text, int index, boolean isPoint) {

		String point = "";
		if (isPoint) {
			point = "...";
		}
		if (text == null) {
			return "";
		} else if (text.length() > index) {
			return text.substring(0, index) + point;
		} else {
			return text;
		}
	}

	/**
	 * Keeps the last index characters, and the "..." goes after them at the end.
	 */
	public static String getLastText(String text, int index, boolean isPoint) {

		String point = "";
		if (isPoint) {
			point = "...";
		}
		if (text == null) {
			return "";
		} else if (text.length() > index) {
			return text.substring(text.length() - index, text.length()) + point;
		} else {
			return text;
		}
	}

	/**
	 * Inserts one line break after the first index characters. Null text throws.
	 */
	public static String addNewlineByIndex(String text, int index) {

		if (text.length() > index) {
			return text.substring(0, index) + "\n"
					+ text.substring(index, text.length());
		} else {
			return text;
		}
	}

	public static boolean isContainChinese(String str) {

		if (str == null) {
			return false;
		}
		// The range 4E00 to 9FA5 covers the main CJK unified ideograph block. IsChinese tests the
		// same range for a single char.
		Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
		Matcher m = p.matcher(str);
		if (m.find()) {
			return true;
		}
		return false;
	}

	public static boolean IsChinese(char c) {
		return c >= 0x4E00 && c <= 0x9FA5;
	}

	/**
	 * 判断字符串是否为数字
	 */

	public static boolean isNumber(String str) {
		// The pattern also matches an empty string, so empty input is rejected here first. Only
		// ASCII digits count.
		if (str == null || str.length() == 0) {
			return false;
		}
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher matcher = pattern.matcher(str);
		if (matcher.matches()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Counts leading digits up to the first non-digit. Character.isDigit also accepts digits from
	 * other scripts.
	 */
	public static int getNumberIndex(String str) {
		int index = 0;
		for (int i = 0; i < str.length() && Character.isDigit(str.charAt(i)); i++) {
			index++;
		}
		return index;
	}

	public static String subZeroAndDot(String s) {
		if (StringUtils.isNotEmpty(s)) {
			if (s.indexOf(".") >= 0) {
				// Because it is anchored at the end, the reluctant quantifier still removes every
				// trailing zero: "1.500" becomes "1.5", and "2.0" becomes "2." and then "2". This
				// runs only when a point exists, so "100" stays as it is.
				s = s.replaceAll("0+?$", "");// 去掉多余的0
				s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
			}
		}
		return s;
	}

	public static String addComma(String originText){
		// The pattern keeps no decimals and groups by thousands in the default locale, so
		// "1234567.8" gives "1,234,568". Non-numeric text throws NumberFormatException.
		DecimalFormat df = new DecimalFormat(",###");
		String money = df.format(Double.parseDouble(originText));
		return money;
	}

	public static String addSpace(String originText,int index){
		if(originText == null){
			return "";
		}
		// Each run of index characters gets a space after it, so "abcdef" with 3 gives "abc def "
		// with a final space.
		originText=originText.trim().replaceAll("(.{"+index+"})","$1 ");//每index个字符加入一个空格
		return originText;
	}



	public static String findUrlByStr(String str){

		if(str == null){
			return str;
		}
		// The last character class leaves out ?, !, :, comma, period and semicolon, so punctuation
		// right after a link is not included. Only the first match is returned, and no match gives
		// null.
		Pattern pattern = Pattern.compile("https?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
		Matcher matcher = pattern.matcher(str);

		if(matcher.find()){
			LOG.i("HW","提取出来的Url:"+matcher.group());

			return matcher.group();

		}
		return null;
	}

	public static String getConstellation(String birthday) {

		// Requires at least 10 characters, and parsing is left to DateUtils.parseDate.
		if (birthday == null || birthday.length() < 10) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(DateUtils.parseDate(birthday));
		// splitDate[m-1] is the first day in month m of the next sign. The thirteenth name lets
		// December use index 12. Example: for 25 March, month is 3 and splitDate[2] is 21; since
		// 25 is at least 21, index 3 is chosen.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		// 星座名称
		String[] constellations = {"摩羯座","水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
		// 分割日期  即每个星座的起始日
		int[] splitDate = new int[] { 20,19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22, 22};
		// 设置后的星座名
		String constellation = constellations[month - 1];
		// 如果小于分割日期 则为上一个星座，否则为当前星座
		if (day < splitDate[month - 1]) {
			constellation = constellations[month - 1];
		} else {
			constellation = constellations[month];
		}
		// 返回星座
		return constellation;
	}
}
