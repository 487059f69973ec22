/*
 * Collects multipart parts for a Retrofit @PartMap parameter, keyed by part name. Each add returns
 * the builder so calls can be chained, and bulider hands back the same map rather than a copy.
 */
package com.alsavo.user.home.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能：组装 Retrofit @PartMap 的表单参数（文字和文件）
 */
public class HttpParameterBuilder {

    /**
     * A HashMap, so part order is not kept, and adding the same key twice replaces the earlier
     * part.
     */
    private Map<String, RequestBody> params = new HashMap<>();

    /**
     * 文字参数
     */
    public HttpParameterBuilder addParameter(String key, String value) {
        params.put(key, RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), value));
        return this;
    }

    /**
     * 文件参数：key 里带上文件名，生成 form-data; name="key"; filename="name"
     */
    public HttpParameterBuilder addParameter(String key, File file) {
        // The key is placed inside name="..." in the part header, so the embedded quotes close the
        // name and add a filename: key "pic" with file a.jpg becomes name="pic"; filename="a.jpg".
        params.put(key + "\"; filename=\"" + file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    public Map<String, RequestBody> bulider() {
        return params;
    }
}
