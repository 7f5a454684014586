package me.goldze.mvvmhabit.http;

/**
 * A request's outcome: the parsed data, or the error code and message when it failed.
 */
public class WithErrcodeData<T> {

    private T data;
    /**
     * Stays 0 until set, so a 0 alone does not show that setErrorCode ran.
     */
    private int errorCode;
    private String errorMsg;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
