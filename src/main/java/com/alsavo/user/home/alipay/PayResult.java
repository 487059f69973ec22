/*
 * Parses an Alipay result string made of semicolon-separated key={value} parts and keeps only the
 * resultStatus value.
 */
package com.alsavo.user.home.alipay;

import android.text.TextUtils;

/**
 * 功能：解析支付宝返回的结果串 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        // Null or empty input leaves resultStatus null, so callers must handle a null status.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            // If several parts start with resultStatus={, each one overwrites the last, so the
            // last one wins.
            if (resultParam.startsWith("resultStatus={")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
        }
    }

    /**
     * 取 key={value} 中的 value
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Example: "resultStatus={9000}" is 19 characters long and the prefix is 14, so
        // substring(14, 18) gives 9000. A part with no closing brace keeps its last character.
        int end = content.endsWith("}") ? content.length() - 1 : content.length();
        return content.substring(prefix.length(), end);
    }

    /**
     * 结果码：9000 成功，8000 处理中，其他失败
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
