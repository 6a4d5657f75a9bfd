/*
 * Holds one page of a listing: a message, a string code, page, total and count numbers, a success
 * flag and a list of ListBean items. Each ListBean carries string-valued resource fields plus two
 * extras, raw picture bytes and a checked flag, which are set independently of the others. Unlike
 * AliYunBean, neither class implements Serializable.
 */
package com.velvovan.libhairsalon.bean;

import java.util.List;

public class  HairBean {

    private String msg;
    private String code;
    /**
     * page, total and count are plain ints with no relation enforced among them or to the size of
     * items, and each defaults to 0 until set.
     */
    private int page;
    private int total;
    private int count;
    private boolean issucc;
    /**
     * items is null until setItems is called, and getItems returns that same list, so code that
     * iterates it needs a null check.
     */
    private List<ListBean> items;

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public boolean isIssucc() {
        return issucc;
    }

    public List<ListBean> getItems() {
        return items;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIssucc(boolean issucc) {
        this.issucc = issucc;
    }

    public void setItems(List<ListBean> items) {
        this.items = items;
    }

    /**
     * One entry of items; none of its setters validate or copy their input.
     */
    public static class ListBean {

        private String id;
        /**
         * Every resource field, including size, downnum and duration, is a String, so numeric
         * comparisons need parsing first; for example "10" sorts before "9" when compared as text.
         */
        private String resource_ext;
        private String resource_img;
        private String resource_introduce;
        private String resource_name;
        private String resource_size;
        private String resource_type;
        private String resource_url;
        private String downnum;
        private String resource_duration;

        /**
         * setPicData keeps the caller's array and getPicData returns that same array, so edits to
         * it on either side show through.
         */
        private byte[] picData;

        /**
         * Defaults to false until setChecked(true) is called; the accessors are isChecked() and
         * setChecked().
         */
        private boolean isChecked;

        public String getId() {
            return id;
        }

        public String getResource_ext() {
            return resource_ext;
        }

        public String getResource_img() {
            return resource_img;
        }

        public String getResource_introduce() {
            return resource_introduce;
        }

        public String getResource_name() {
            return resource_name;
        }

        public String getResource_size() {
            return resource_size;
        }

        public String getResource_type() {
            return resource_type;
        }

        public String getResource_url() {
            return resource_url;
        }

        public String getDownnum() {
            return downnum;
        }

        public String getResource_duration() {
            return resource_duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setResource_ext(String resource_ext) {
            this.resource_ext = resource_ext;
        }

        public void setResource_img(String resource_img) {
            this.resource_img = resource_img;
        }

        public void setResource_introduce(String resource_introduce) {
            this.resource_introduce = resource_introduce;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public void setResource_size(String resource_size) {
            this.resource_size = resource_size;
        }

        public void setResource_type(String resource_type) {
            this.resource_type = resource_type;
        }

        public void setResource_url(String resource_url) {
            this.resource_url = resource_url;
        }

        public void setDownnum(String downnum) {
            this.downnum = downnum;
        }

        public void setResource_duration(String resource_duration) {
            this.resource_duration = resource_duration;
        }

        public byte[] getPicData(){
            return picData;
        }

        public void setPicData(byte[] picData) {
            this.picData = picData;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Prints the ten string fields in declaration order. picData and isChecked are left out,
         * so two items that differ only in picture bytes or checked state print the same.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "id='" + id + '\'' +
                    ", resource_ext='" + resource_ext + '\'' +
                    ", resource_img='" + resource_img + '\'' +
                    ", resource_introduce='" + resource_introduce + '\'' +
                    ", resource_name='" + resource_name + '\'' +
                    ", resource_size='" + resource_size + '\'' +
                    ", resource_type='" + resource_type + '\'' +
                    ", resource_url='" + resource_url + '\'' +
                    ", downnum='" + downnum + '\'' +
                    ", resource_duration='" + resource_duration + '\'' +
                    '}';
        }
    }
}
