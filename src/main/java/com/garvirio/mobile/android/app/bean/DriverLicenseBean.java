package com.garvirio.mobile.android.app.bean;

/**
 * Driving licence as read by OCR: each recognised field with its words.
 */
public class DriverLicenseBean {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    public static class WordsResultBean {
        private WordsBean number;
        private WordsBean timeto;

        public WordsBean getNumber() {
            return number;
        }

        public void setNumber(WordsBean number) {
            this.number = number;
        }

        public WordsBean getTimeto() {
            return timeto;
        }

        public void setTimeto(WordsBean timeto) {
            this.timeto = timeto;
        }
    }

    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
