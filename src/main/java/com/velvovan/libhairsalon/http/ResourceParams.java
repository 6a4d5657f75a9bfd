/*
 * Assembles the form fields for a resource-list request, with every value converted to a string.
 */
package com.velvovan.libhairsalon.http;

import com.gtdev5.geetolsdk.mylibrary.util.MapUtils;

import java.util.HashMap;
import java.util.Map;

public class ResourceParams {

    public static Map<String, String> build(int groupId, int subcategory, int page, int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(groupId));
        params.put("subcategory", String.valueOf(subcategory));
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        // The common fields are added last, so any of them sharing a key overwrites one of the
        // four paging fields.
        params.putAll(MapUtils.getCurrencyMap());
        return params;
    }

}
