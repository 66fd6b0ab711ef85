package com.braravio.datafactory.network.base;

import androidx.annotation.StringRes;

import com.braravio.datafactory.App;

/**
 * A result handed from a view model to its screen: result 0 is success with value, any other
 * result carries errorMsg.
 */
public class BaseResult<T> {

    private int result;
    private T value;
    private String errorMsg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /** Takes the message from a string resource. */
    public void setErrorMsg(@StringRes int resId) {
        this.errorMsg = App.requireApp().getString(resId);
    }
}
