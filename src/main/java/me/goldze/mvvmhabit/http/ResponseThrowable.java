package me.goldze.mvvmhabit.http;

/**
 * A failed request: the server's error code and message.
 */
public class ResponseThrowable extends Exception {

    public int code;
    /**
     * Hides Throwable's own message; getMessage() returns the same string passed to super.
     */
    public String message;

    public ResponseThrowable(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
