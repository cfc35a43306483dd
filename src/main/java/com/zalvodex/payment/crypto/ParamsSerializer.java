package com.zalvodex.payment.crypto;

import java.util.Map;
import java.util.TreeMap;

/**
 * Writes the request params as key=value pairs sorted by key and joined with '&'; null values are
 * left out.
 */
public class ParamsSerializer {

    public static String serialize(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders keys by String.compareTo, so "B" sorts before "a"; a null key throws.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // '&' goes only between written pairs: {a=1, b=null} gives "a=1", and no pairs give
            // "".
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
