/*
 * Returns how many days a month has in a given year, with Gregorian leap-year rules for February.
 */
package com.zq.view.wheelview.utils;

public class DateUtil {

    @SuppressWarnings("all")
    public static int getDaysOfMonth(int year, int month) {
        // Any month outside 1 to 12 matches no case, so the result stays 0.
        int ret = 0;

        switch (month) {
            //1,3,5,7,8,10,12 - 31 days
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                ret = 31;
                break;
            //4,6,9,11 - 30 days
            case 4:
            case 6:
            case 9:
            case 11:
                ret = 30;
                break;
            case 2:
                //Feb. 29 days (leap year) or 28 days (non-leap-year)
                if (year % 100 == 0) {
                    ret = (year % 400 == 0) ? 29 : 28;
                } else {
                    ret = (year % 4 == 0) ? 29 : 28;
                }
                break;
        }

        return ret;
    }
}
