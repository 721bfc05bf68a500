/*
 * Static helpers for display text and form input: formatting money, periods and card or phone
 * numbers, masking account, phone, card and certificate numbers, validating phone, password,
 * certificate and bank-card input, and mapping code strings to labels. The class holds no mutable
 * state, and most methods stand alone. The shared pieces are isEmpty, used in many guard checks,
 * and the invalid_data resource string: toNonNullString, formatLargeMoney and toBonusMoneyString
 * return it for null input, and isInvalid recognises it. Chinese numerals come from
 * turnNumberToChinese, which uses recursive convertChinese for the integer part and turnToChinese
 * for each fraction character.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.YearIncomeFundRecentlyInfo;
import com.lormevio.fund.lib_dependence.bean.fund.ChargeRateInfoBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtil {

    // 密码正则表达式
    private final static String PASSWORD_PATTERN = "^(?![0-9]+$).{6,20}$";

    public static boolean isEmpty(CharSequence charSequence) {
        // True for null or zero length; whitespace-only text counts as non-empty.
        return charSequence == null || charSequence.length() <= 0;
    }

    public static String nullableString(String str, String defStr) {
        // The four-letter text "null" is treated the same as null or empty and replaced by defStr.
        if (StringUtil.isEmpty(str) || str.equals("null") ) {
            str = defStr;
        }
        return str;
    }

    public static String format(Context context, @StringRes int strResId, Object... args) {
        // Locale.CHINA is fixed so numeric placeholders format the same whatever the device
        // locale.
        return String.format(Locale.CHINA, context.getResources().getString(strResId), args);
    }

    public static String formatMoney(BigDecimal money) {
        DecimalFormat df = new DecimalFormat();
        java.lang.String style = ",###.00";
        df.applyPattern(style);// 将格式应用于格式化器
        // The value is converted to double before formatting; with this pattern 1234.5 gives
        // "1,234.50".
        return df.format(money.doubleValue());
    }

    @Nullable
    public static String formatLargeMoney(Context context, @Nullable BigDecimal money) {
        if (money == null) {
            // Null gives the invalid_data placeholder rather than null, so callers can test the
            // result with isInvalid.
            return StringUtil.toNonNullString(context, null);
        }
        DecimalFormat df = new DecimalFormat();
        java.lang.String style = ",###.00";

        // At or above 10000 digits are grouped, so 12345.6 gives "12,345.60"; below it the 0.00
        // pattern prints 9876.5 as "9876.50", with no separator and a leading zero for values
        // under one.
        if (money.compareTo(new BigDecimal(10000)) >= 0) {
            style = ",###.00";
        } else {
            style = "0.00";
        }
        df.applyPattern(style);// 将格式应用于格式化器
        return df.format(money.doubleValue());

    }

    @Nullable
    public static String formatBankLimit(@Nullable BigDecimal money) {
        if (money == null) {
            return null;
        }
        BigDecimal arr[] = money.divideAndRemainder(new BigDecimal(10000));//arr[0]商，arr[1]余数

        BigDecimal arr0 = arr[0];

        BigDecimal arr1 = arr[1];

        // A quotient of at least one with no remainder prints in 万, e.g. 50000 gives "5万"; other
        // amounts from 10000 up print grouped, 12345 giving "12,345", and amounts under 10000
        // print with up to two decimals and no grouping, 1234.5 giving "1234.5".
        if (arr0.compareTo(BigDecimal.ONE) >= 0) {
            if (arr1.compareTo(BigDecimal.ZERO) == 0 || arr1.compareTo(BigDecimal.ONE) == 0) {
                return arr0.toString() + "万";
            } else {
                DecimalFormat df = new DecimalFormat();
                java.lang.String style = ",###.##";
                df.applyPattern(style);// 将格式应用于格式化器
                return df.format(money);
            }
        } else {
            DecimalFormat df = new DecimalFormat();
            java.lang.String style = "0.##";
            df.applyPattern(style);// 将格式应用于格式化器
            return df.format(money);
        }

    }

    // 根据位数格式化银行卡号
    public static String formatBankCardNo(String cardNo) {
        if (StringUtil.isEmpty(cardNo)) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        char digit;

        for (int i = 0, len = cardNo.length(); i < len; ++i) {
            // Two spaces go before every fourth character after the first, so "6222021234" becomes
            // "6222  0212  34"; the input is not checked for digits.
            if (i % 4 == 0 && i != 0) {
                stringBuilder.append("  ");
            }

            digit = cardNo.charAt(i);
            stringBuilder.append(digit);
        }

        return stringBuilder.toString();
    }

    // 去除字符中空格
    public static String clearBlank(String str) {
        if (StringUtil.isEmpty(str)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        char digit;
        for (int i = 0, length = str.length(); i < length; i++) {
            digit = str.charAt(i);
            // Only the ASCII space is removed; tabs, newlines and full-width spaces stay.
            if (digit != ' ') {
                builder.append(digit);
            }
        }
        return builder.toString();
    }

    /**
     * 格式化用户名
     */
    public static String formatAccount(String account) {
        if (isEmpty(account))
            return null;
        int length = account.length();
        // Seven characters or fewer are returned unmasked; longer values keep the first three and
        // last four, so "abcdefghij" becomes "abc***ghij".
        if (length <= 7) {
            return account;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            if (i < 3 || i >= (length - 4))
                builder.append(account.charAt(i));
            else {
                builder.append("*");
            }
        }
        return builder.toString();
    }

    /**
     * 格式化手机号
     */
    public static String formatMobile(String mobile) {
        int length = mobile.length();
        int count = 0;
        StringBuilder builder = new StringBuilder();
        // Walks from the right so groups of four line up with the end, appending a space after
        // every fourth character unless it is the first, then reverses: "13812345678" becomes "138
        // 1234 5678". An empty string yields "".
        for (int i = length - 1; i >= 0; i--) {
            count++;
            builder.append(mobile.charAt(i));
            if (i == 0 || count % 4 != 0)
                continue;
            builder.append(" ");
        }
        return builder.reverse().toString();
    }

    /* 格式化手机号 */
    public static String formatMobile2(String mobile) {
        if (isEmpty(mobile))
            return null;
        int length = mobile.length();
        // Same masking rule as formatAccount: seven or fewer characters unchanged, otherwise the
        // first three and last four kept.
        if (length <= 7) {
            return mobile;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mobile.length(); i++) {
            if (i < 3 || i >= (length - 4))
                builder.append(mobile.charAt(i));
            else {
                builder.append("*");
            }
        }
        return builder.toString();
    }

    // 数字转汉字
    public static String turnNumberToChinese(BigDecimal dou) {
        // Null gives 无; otherwise the integer part is written first and the fraction digits after
        // it.
        if (dou == null || dou.toString().isEmpty()) {
            return "无";
        } else {
            StringBuilder builder = new StringBuilder();
            convertChinese(builder, dou);
            // Subtracting the truncated value leaves the fraction, whose string, such as "0.34",
            // is read from index 1 so the leading zero is skipped and '.' becomes 点; 12.34 gives
            // 壹十贰点叁肆. A value with scale 0 leaves "0" and adds nothing.
            String temp = dou.subtract(dou.setScale(0, BigDecimal.ROUND_DOWN)).toString();
            for (int i = 1; i < temp.length(); i++) {
                builder.append(turnToChinese(temp.charAt(i)));
            }
            return builder.toString();
        }

    }

    /**
     * Recursively splits at 亿, 万, 千, 百 and 十, writing the higher part, then the unit, then the
     * remainder. divide(x, ROUND_DOWN) keeps dou's own scale, so the quotient is truncated. Zero
     * places write nothing: 12345 gives 壹万贰千叁百肆十伍, and 1005 gives 壹千伍.
     */
    private static void convertChinese(StringBuilder builder, BigDecimal dou) {
        BigDecimal zero = new BigDecimal(0);
        BigDecimal temp = dou.divide(new BigDecimal(100000000), BigDecimal.ROUND_DOWN);
        if (temp.setScale(0, BigDecimal.ROUND_DOWN).compareTo(zero) > 0) {
            convertChinese(builder, temp);
            builder.append("亿");
            convertChinese(builder, dou.remainder(new BigDecimal(100000000)));
        } else {
            temp = dou.divide(new BigDecimal(10000), BigDecimal.ROUND_DOWN);
            if (temp.setScale(0, BigDecimal.ROUND_DOWN).compareTo(zero) > 0) {
                convertChinese(builder, temp);
                builder.append("万");
                convertChinese(builder, dou.remainder(new BigDecimal(10000)));
            } else {
                temp = dou.divide(new BigDecimal(1000), BigDecimal.ROUND_DOWN);
                if (temp.setScale(0, BigDecimal.ROUND_DOWN).compareTo(zero) > 0) {
                    convertChinese(builder, temp);
                    builder.append("千");
                    convertChinese(builder, dou.remainder(new BigDecimal(1000)));
                } else {
                    temp = dou.divide(new BigDecimal(100), BigDecimal.ROUND_DOWN);
                    if (temp.setScale(0, BigDecimal.ROUND_DOWN).compareTo(zero) > 0) {
                        convertChinese(builder, temp);
                        builder.append("百");
                        convertChinese(builder, dou.remainder(new BigDecimal(100)));
                    } else {
                        temp = dou.divide(new BigDecimal(10), BigDecimal.ROUND_DOWN);
                        if (temp.setScale(0, BigDecimal.ROUND_DOWN).compareTo(zero) > 0) {
                            convertChinese(builder, temp);
                            builder.append("十");
                            convertChinese(builder, dou.remainder(new BigDecimal(10)));
                        } else {
                            // Base case below ten: the first character of the remainder's string
                            // is its integer digit, so 2.34 writes 贰 and its fraction is left to
                            // turnNumberToChinese; a zero digit writes nothing.
                            temp = dou.remainder(new BigDecimal(10));
                            if (temp.compareTo(zero) != 0) {
                                builder.append(turnToChinese(temp.toString().charAt(0)));
                            }

                        }
                    }
                }
            }
        }
    }

    // 字符转汉字
    private static String turnToChinese(char temp) {
        if (temp == '0') {
            return "零";
        } else if (temp == '1') {
            return "壹";
        } else if (temp == '2') {
            return "贰";
        } else if (temp == '3') {
            return "叁";
        } else if (temp == '4') {
            return "肆";
        } else if (temp == '5') {
            return "伍";
        } else if (temp == '6') {
            return "陆";
        } else if (temp == '7') {
            return "柒";
        } else if (temp == '8') {
            return "捌";
        } else if (temp == '9') {
            return "玖";
        } else if (temp == '.') {
            return "点";
        } else if (temp == '-') {
            return "负";
        } else {
            return "";
        }
    }

    /*全角转半角*/
    @Nullable
    public static String toDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Code point 12288 is mapped straight to 32, the ASCII space, and skips the shift
            // below.
            if (c[i] == 12288) //空格
            {
                c[i] = (char) 32;
                continue;
            }
            // Characters strictly between 65280 and 65375 are shifted down by 65248, so 65281
            // becomes 33 ('!') and 65374 becomes 126 ('~'); all others are left as they are.
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /*检查手机号是否合法*/
    public static boolean isPhoneLegal(String phone) throws PatternSyntaxException {
        // Either pattern is enough; each check compiles its Pattern on every call.
        return isChinaPhoneLegal(phone) || isHKPhoneLegal(phone);
    }

    /*检查中国手机号是否合法*/
    private static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // matches() must cover the whole string: one of the listed three-digit prefixes followed
        // by eight digits, eleven in all.
        String regExp = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /*检查香港手机是否合法*/
    private static boolean isHKPhoneLegal(String str) throws PatternSyntaxException {
        // Eight digits in all, starting with 5, 6, 8 or 9.
        String regExp = "^(5|6|8|9)\\d{7}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean checkBankCard(String bankCard) {
        // The last character is taken as the check digit and compared with the Luhn digit computed
        // from the rest; e.g. 79927398713 passes because the first ten digits give check digit 3.
        char bit = getBankCardCheckCode(bankCard.substring(0, bankCard.length() - 1));
        if (bit == 'N') {
            return false;
        }

        return bankCard.charAt(bankCard.length() - 1) == bit;
    }

    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     */
    public static char getBankCardCheckCode(String nonCheckCodeBankCard) {

        if (nonCheckCodeBankCard == null
                || nonCheckCodeBankCard.trim().length() == 0
                || !nonCheckCodeBankCard.matches("\\d+")) {
            // 如果传的不是数据返回N
            return 'N';
        }

        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        // j counts from the rightmost payload digit, which is doubled because the check digit will
        // sit to its right; doubled values over 9 are reduced by summing their digits, so 8 gives
        // 16, then 7.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // The check digit brings the total to a multiple of ten: a sum of 67 gives '3', and a sum
        // that is already a multiple gives '0'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    // 简单的手机号加密 139****3333
    public static String simplePhone(String phone) {

        if (StringUtil.isEmpty(phone)) {
            return "";
        }
        // Each run of eleven digits has its middle four replaced; input without such a run comes
        // back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    // 银行卡加密
    public static String hideBankCard(String bankCard) {
        if (bankCard.length() < 4) {
            return "";
        }
        // The regex needs length minus four digits followed by four more, so it matches only when
        // the whole string is digits; any such card, whatever its length, becomes the fixed mask
        // plus its last four, e.g. "6222021234567890" gives "****    ****    ****    7890". Input
        // with other characters is returned unchanged.
        String regx = "\\d{" + (bankCard.length() - 4) + "}(\\d{4})";
        String repl = "****    ****    ****    $1";
        return bankCard.replaceAll(regx, repl);

    }

    // 简单的加密证件号码
    public static String simpleCertificateNum(String certificateNum) {

        if (StringUtil.isEmpty(certificateNum)) {
            return "";
        }
        // Matches 3 digits, 12 digits and 3 word characters, an 18-character run, so a number
        // ending in X is also masked; the replacement begins with a space, and 15-digit numbers do
        // not match and are returned unchanged.
        return certificateNum.replaceAll("(\\d{3})\\d{12}(\\w{3})", " $1************$2");
    }

    /**
     * 是否是合法的手机号（这里只校验了位数和首位）
     */
    public static boolean isValidMobileNo(String mobileNo) {
        // Longer strings also pass, and the characters after the leading 1 are not checked.
        return mobileNo != null && mobileNo.length() >= 11 && mobileNo.startsWith("1");
    }

    /**
     * 用来检验登录密码的正则
     */

    public static boolean isValidLoginPassword(CharSequence loginPwd) {
        // The pattern is compiled on each call; matches() requires the whole input to fit
        // PASSWORD_PATTERN.
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(loginPwd);
        return matcher.matches();
    }

    // 格式化数据-理财期限
    public static String formatManageTime(int days) {
        String time;
        // Years are counted as 365 days: 30 gives "30天", 730 gives "2年" and 400 gives "1年35天".
        if (days < 365) {
            time = days + "天";
        } else {
            int daysGreateThanYear = days % 365;
            if (daysGreateThanYear == 0) {
                time = days / 365 + "年";
            } else {
                time = days / 365 + "年" + daysGreateThanYear + "天";
            }
        }
        return time;
    }

    @Nullable
    public static String getPurchaseRateTypeText(Context context, ChargeRateInfoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getChargeRateType())) {
            return null;
        }

        // Only these two charge-rate codes have labels; any other code, like a null bean or an
        // empty type, gives null.
        if ("10010".equals(bean.getChargeRateType())) {
            return context.getResources().getString(R.string.subscribe);
        } else if ("11010".equals(bean.getChargeRateType())) {
            return context.getResources().getString(R.string.apply_for_purchase);
        } else {
            return null;
        }
    }

    public static String getRiskLevel(String str) {
        Resources.getSystem();

        // Codes "0" to "4" map to risk labels; null or any other value gives an empty string.
        if ("0".equals(str)) {
            return "保守型";
        } else if ("1".equals(str)) {
            return "稳健型";
        } else if ("2".equals(str)) {
            return "平衡型";
        } else if ("3".equals(str)) {
            return "积极型";
        } else if ("4".equals(str)) {
            return "进取型";
        }

        return "";
    }

    public static String getMaritalStatus(String str) {
        // Null and unknown codes give an empty string, as in the other label lookups.
        if ("0".equals(str)) {
            return "未婚";
        } else if ("1".equals(str)) {
            return "已婚";
        }

        return "";
    }

    public static String getOccupation(String str){
        // The empty check must stay before the switch, since switching on a null String throws
        // NullPointerException.
        if (isEmpty(str)) {
            return "";
        }

        switch (str) {
            case "01": {
                return "党政机关、事业单位";
            }
            case "02": {
                return "企业单位";
            }
            case "03": {
                return "自由业主";
            }
            case "04": {
                return "学生";
            }
            case "05": {
                return "军人";
            }
            case "06": {
                return "其他";
            }
            default: {
                return "";
            }
        }
    }

    public static String getEducationDegree(String str) {

        // Guards the switch below against a null String, which would throw NullPointerException.
        if (isEmpty(str)) {
            return "";
        }
        switch (str) {
            case "01": {
                return "研究生及以上";
            }
            case "02": {
                return "本科";
            }
            case "03": {
                return "专科";
            }
            case "04": {
                return "中专或技校";
            }
            case "05": {
                return "技工学院";
            }
            case "06": {
                return "高中";
            }
            case "07": {
                return "初中";
            }
            case "08": {
                return "小学";
            }
            case "09": {
                return "其他";
            }
            default: {
                return "";
            }
        }
    }

    public static String getInvestorLevel(String str) {
        if ("0".equals(str)) {
            return "普通投资者";
        } else if ("1".equals(str)) {
            return "专业投资者";
        }

        return "";
    }


    /**
     * @param str 0：仅为中国税收居民，1：仅为非中国税收居民，2：既是中国税收居民又是其他国家（地区）税收居民
     * @return 识别结果
     */
    public static String getPersonalIdentity(String str) {
        if ("0".equals(str)) {
            return "仅为中国税收居民";
        } else if ("1".equals(str)) {
            return "仅为非中国税收居民";
        } else if ("2".equals(str)) {
            return "既是中国税收居民又是其他国家（地区）税收居民";
        }
        return "";
    }

    @NonNull
    public static String toNonNullString(@NonNull Context context, @Nullable Object obj) {
        // Returns the shared invalid_data placeholder for null, which isInvalid later recognises.
        if (obj == null) {
            return context.getResources().getString(R.string.invalid_data);
        }
        return obj.toString();
    }

    @NonNull
    public static String toNonNullString(@NonNull Context context, @StringRes int resId, @Nullable Object obj) {
        // Null skips formatting and gives the placeholder; otherwise obj fills the resId template
        // through format with Locale.CHINA.
        if (obj == null) {
            return context.getResources().getString(R.string.invalid_data);
        }

        return format(context, resId, obj);
    }

    public static boolean isLegalCertificateNum(String certificateNumber) {
        if (certificateNumber == null || certificateNumber.trim().isEmpty()) {
            return false;
        }
        String regx = "^(\\d{18}|\\d{15}|\\d{17}[X])$";
        return certificateNumber.matches(regx);
    }

    public static boolean isLegalTradePwd(String tradePwd) {
        if (tradePwd == null || tradePwd.trim().isEmpty()) {
            return false;
        }
        String regx = "^\\d{6}$";
        return tradePwd.matches(regx);
    }

    public static String toBonusMoneyString(Context context, BigDecimal amount) {
        if (amount == null) {
            return context.getResources().getString(R.string.invalid_data);
        }
        // Amounts with fewer than four decimal places go through the string_float_4 template;
        // those with four or more are returned by toString, so extra digits are kept as they are,
        // 1.23456 staying "1.23456".
        if (amount.scale() < 4) {
            return format(context, R.string.string_float_4, amount);
        }
        return amount.toString();
    }

    public static boolean isInvalid(Context context, String toString) {
        // True for null, empty text or the invalid_data placeholder that the null paths in this
        // class return.
        return isEmpty(toString) || context.getResources().getString(R.string.invalid_data).equals(toString);
    }

    public static CharSequence makeClosePeriod(YearIncomeFundRecentlyInfo info) {
        if (info == null) {
            return null;
        }

        int prodterm = info.getProdterm();
        // A non-positive term gives null before the unit is read; otherwise unit codes 0 to 3 mean
        // days, weeks, months and years, so 6 with "2" gives "6个月", and an unknown unit gives
        // null.
        if (prodterm <= 0) {
            return null;
        }

        String periodUnit = info.getPeriodUnit();
        if("0".equals(periodUnit)) {
            return prodterm + "天";
        } else if ("1".equals(periodUnit)) {
            return prodterm + "周";
        } else if ("2".equals(periodUnit)) {
            return prodterm + "个月";
        } else if ("3".equals(periodUnit)) {
            return prodterm + "年";
        } else {
            return null;
        }
    }

    public static String ellipsisString(@NonNull String str, int maxLen) {
        if (isEmpty(str)) {
            return str;
        }

        // The ellipsis is added after cutting, so the result can be maxLen plus three characters:
        // "abcdef" with 4 gives "abcd...".
        if (str.length() > maxLen) {
            return str.substring(0, maxLen) + "...";
        }

        return str;
    }

    public static String lastFourBankCardNo(String bankCardNo) {
        // Null, empty and shorter-than-four inputs are returned as they are.
        if (isEmpty(bankCardNo) || bankCardNo.length() < 4) {
            return bankCardNo;
        }

        return bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
    }

    public static String combineString(String... strings) {
        if (strings == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        int len = strings.length;
        // Commas go only between elements; a null element is appended as the text "null", so ("a",
        // null, "b") gives "a,null,b", and an empty array gives "".
        for (int i = 0; i < len; i++) {
            String s = strings[i];
            builder.append(s);
            if (i != len - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    public static String getProfitFlag(Context context, String profitType, String isAhead) {
        // Only profitType "1" uses the today label, with the updating suffix when isAhead is also
        // "1"; every other value, null included, falls to yesterday_income.
        if ("1".equals(profitType)) {
            String todayIncomeStr = context.getResources().getString(R.string.today_income);
            if ("1".equals(isAhead)) {
                String updatingStr = context.getResources().getString(R.string.updating);
                return todayIncomeStr + updatingStr;
            } else {
                return todayIncomeStr;
            }
        } else {
            return context.getResources().getString(R.string.yesterday_income);
        }
    }

    public static boolean canParseInt(String s) {
        // Accepts only ASCII digits, so signs and spaces fail.
        return !isEmpty(s) && s.matches("\\d+");
    }
}
