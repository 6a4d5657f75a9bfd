/*
 * Nested holder for text-detection output: an int Angel, a RequestId and a list of
 * TextDetectionsBean. Each detection has its text, an int confidence, extra info as a string and a
 * polygon of PolygonBean integer X/Y points. All nested classes are static, so they can be built
 * without an outer instance. Fields start with capitals, so the setters assign them without this.
 */
package com.galbefen.graphic.mvp.model.entity;

import java.util.List;

public class TencentOcr {
    private int Angel;
    private String RequestId;
    private List<TextDetectionsBean> TextDetections;

    public int getAngel() {
        return Angel;
    }

    public void setAngel(int angel) {
        Angel = angel;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public List<TextDetectionsBean> getTextDetections() {
        return TextDetections;
    }

    public void setTextDetections(List<TextDetectionsBean> textDetections) {
        TextDetections = textDetections;
    }

    public static class TextDetectionsBean {
        private String AdvancedInfo;
        /**
         * An int field, so a missing value reads as 0.
         */
        private int Confidence;
        private String DetectedText;
        private List<PolygonBean> Polygon;
        /**
         * Wildcard list: elements come back as Object, and setWordPolygon accepts a list of any
         * element type, so readers must cast.
         */
        private List<?> WordPolygon;

        public String getAdvancedInfo() {
            return AdvancedInfo;
        }

        public void setAdvancedInfo(String advancedInfo) {
            AdvancedInfo = advancedInfo;
        }

        public int getConfidence() {
            return Confidence;
        }

        public void setConfidence(int confidence) {
            Confidence = confidence;
        }

        public String getDetectedText() {
            return DetectedText;
        }

        public void setDetectedText(String detectedText) {
            DetectedText = detectedText;
        }

        public List<PolygonBean> getPolygon() {
            return Polygon;
        }

        public void setPolygon(List<PolygonBean> polygon) {
            Polygon = polygon;
        }

        public List<?> getWordPolygon() {
            return WordPolygon;
        }

        public void setWordPolygon(List<?> wordPolygon) {
            WordPolygon = wordPolygon;
        }

        public static class PolygonBean {
            /**
             * Points are plain integers. Nothing enforces an order or a count, so Polygon may be
             * empty, or null if never set.
             */
            private int X;
            private int Y;

            public int getX() {
                return X;
            }

            public void setX(int x) {
                X = x;
            }

            public int getY() {
                return Y;
            }

            public void setY(int y) {
                Y = y;
            }
        }
    }
}
