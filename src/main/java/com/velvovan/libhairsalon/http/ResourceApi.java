/*
 * Builds request URLs and posts a paged resource-list request. buildUrl reads common_url from
 * preferences on every call and falls back to a built-in default. It appends the path with no
 * separator, so the stored base must end in a slash.
 */
package com.velvovan.libhairsalon.http;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.util.Map;

public class ResourceApi {

    public static String buildUrl(String path) {
        String commonUrl = SpUtils.getInstance().getString("common_url", "http://api.example/app/");
        return commonUrl + path;
    }

    /**
     * 获取资源
     */
    public static void postResourceList(int groupId, int subcategory, int page, int limit, BaseCallback callback) {
        String url = buildUrl("pub.resource.wbgetlist");
        Map<String, String> params = ResourceParams.build(groupId, subcategory, page, limit);
        HttpUtils.getInstance().post(url, params, callback);
    }

}
