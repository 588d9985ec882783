package cn.gardavio.myktv.alipay;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay's synchronous pay result, "resultStatus={9000};memo={...};result={...}". The values keep
 * their braces, so callers compare the status with "{9000}", "{8000}" and "{6001}".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * Splits the raw result on ';' into fields and each field on its first '='; a field without
     * '=' is skipped.
     */
    public static Map<String, String> getStringToMap(String rawResult) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(rawResult)) {
            return map;
        }
        for (String field : rawResult.split(";")) {
            int index = field.indexOf('=');
            if (index > 0) {
                map.put(field.substring(0, index).trim(), field.substring(index + 1));
            }
        }
        return map;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
