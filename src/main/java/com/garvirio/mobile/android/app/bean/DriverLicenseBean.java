/*
 * Unlike the other beans here, this one does not extend BaseBean. Reading the licence number takes
 * getWords_result().getNumber().getWords(), and any step along that chain may be null.
 */
package com.garvirio.mobile.android.app.bean;

/**
 * Driving licence as read by OCR: each recognised field with its words.
 */
public class DriverLicenseBean {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private WordsBean number;
        private WordsBean timeto;

        public WordsBean getNumber() {
            return number;
        }

        public WordsBean getTimeto() {
            return timeto;
        }
    }

    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
