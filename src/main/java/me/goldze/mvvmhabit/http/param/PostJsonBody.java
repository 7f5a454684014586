/*
 * Sends a string as a UTF-8 JSON request body.
 */
package me.goldze.mvvmhabit.http.param;

import okio.BufferedSink;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

/**
 * Json String Body for request
 */

public class PostJsonBody extends RequestBody {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Charset charset = Charset.forName("UTF-8");

    private String content;

    public PostJsonBody(String content) {
        this.content = content;
    }

    /**
     * Goes through OkHttp's RequestBody.create with the JSON media type, so the result is a plain
     * OkHttp body, not an instance of this class.
     */
    public static RequestBody create(String content) {
        return RequestBody.create(JSON, content);
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes the whole string as UTF-8 bytes; content must not be null.
        byte[] bytes = content.getBytes(charset);

        Objects.requireNonNull(bytes, "content == null");
        Util.checkOffsetAndCount(bytes.length, 0, bytes.length);

        sink.write(bytes, 0, bytes.length);
    }
}
