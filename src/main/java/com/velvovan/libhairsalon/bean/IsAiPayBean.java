package com.velvovan.libhairsalon.bean;

import java.util.List;

/**
 * Answer of IsDiscplay: for each company, whether the Alipay row is shown (state 1).
 */
public class IsAiPayBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Null when the answer has no data list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String commpany;
        private int state;

        public String getCommpany() {
            return commpany;
        }

        public int getState() {
            return state;
        }
    }
}
