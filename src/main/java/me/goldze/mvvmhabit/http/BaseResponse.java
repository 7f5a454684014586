package me.goldze.mvvmhabit.http;

/**
 * The backend's answer envelope: {"code": 0, "message": "...", "data": ...}; code 0 is success.
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        // Any nonzero code, negative included, is a failure.
        return code == 0;
    }
}
