/*
 * Holds the request code, result code and returned intent of one activity result; the codes start
 * at 0 and the intent at null until set, and checkResultOk only compares the result code with
 * RESULT_OK.
 */
package com.lormevio.fund.lib_dependence.widget.navigator;

import android.app.Activity;
import android.content.Intent;

/**
 * 一次 startActivityForResult 的结果
 */
public class ActivityResult {

    private int requestCode;
    private int resultCode;
    private Intent data;

    /**
     * @return 结果为 {@link Activity#RESULT_OK}
     */
    public boolean checkResultOk() {
        return resultCode == Activity.RESULT_OK;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Intent getData() {
        return data;
    }

    public void setData(Intent data) {
        this.data = data;
    }
}
