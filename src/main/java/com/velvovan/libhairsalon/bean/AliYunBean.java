/*
 * Holds a response made of a string code, a success flag, a message and a nested DataBean. The
 * DataBean carries a face count plus a list of FacesBean entries, each with int scores, two
 * strings and a list of rectangle strings. All three classes implement Serializable, so the whole
 * tree can be written out as long as the lists put into it are serializable too. Setters store
 * values as given with no checks, and getters hand back the same references, so a list taken from
 * a getter and then changed also changes this object.
 */
package com.velvovan.libhairsalon.bean;

import java.io.Serializable;
import java.util.List;

public class AliYunBean implements Serializable {

    private String code;
    /**
     * isIssucc is the getter for this flag; it stays false until setIssucc is called, since Java
     * defaults boolean fields to false.
     */
    private boolean issucc;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public boolean isIssucc() {
        return issucc;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIssucc(boolean issucc) {
        this.issucc = issucc;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        /**
         * Nothing ties FaceCount to the size of Faces; each is set on its own, so a count of 2 can
         * sit beside a list of 3 entries or a null list.
         */
        private int FaceCount;
        private List<FacesBean> Faces;

        public int getFaceCount() {
            return FaceCount;
        }

        public List<FacesBean> getFaces() {
            return Faces;
        }

        public void setFaceCount(int FaceCount) {
            this.FaceCount = FaceCount;
        }

        public void setFaces(List<FacesBean> Faces) {
            this.Faces = Faces;
        }

        /**
         * Int fields default to 0 and object fields to null until set, so a 0 here cannot be told
         * apart from a value that was never supplied.
         */
        public static class FacesBean implements Serializable {

            private int Eye;
            private int Nose;
            private int Gender;
            private int Beauty;
            private String Propose;
            private int Mouth;
            private int Brow;
            private String key;
            private int Age;
            private List<String> FaceRectangles;

            public int getEye() {
                return Eye;
            }

            public int getNose() {
                return Nose;
            }

            public int getGender() {
                return Gender;
            }

            public int getBeauty() {
                return Beauty;
            }

            public String getPropose() {
                return Propose;
            }

            public int getMouth() {
                return Mouth;
            }

            public int getBrow() {
                return Brow;
            }

            public String getKey() {
                return key;
            }

            public int getAge() {
                return Age;
            }

            public List<String> getFaceRectangles() {
                return FaceRectangles;
            }

            public void setEye(int Eye) {
                this.Eye = Eye;
            }

            public void setNose(int Nose) {
                this.Nose = Nose;
            }

            public void setGender(int Gender) {
                this.Gender = Gender;
            }

            public void setBeauty(int Beauty) {
                this.Beauty = Beauty;
            }

            public void setPropose(String Propose) {
                this.Propose = Propose;
            }

            public void setMouth(int Mouth) {
                this.Mouth = Mouth;
            }

            public void setBrow(int Brow) {
                this.Brow = Brow;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setAge(int Age) {
                this.Age = Age;
            }

            public void setFaceRectangles(List<String> FaceRectangles) {
                this.FaceRectangles = FaceRectangles;
            }
        }
    }
}
