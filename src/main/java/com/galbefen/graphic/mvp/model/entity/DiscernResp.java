/*
 * Result holder made of a long log_id, an int words_result_num and a list of Words_result entries,
 * each holding one words string.
 */
package com.galbefen.graphic.mvp.model.entity;

import java.util.List;

public class DiscernResp {
    private long log_id;
    /**
     * Stored separately from words_result; nothing here keeps it equal to the list's size.
     */
    private int words_result_num;
    private List<Words_result> words_result;

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
    }

    public List<Words_result> getWords_result() {
        return words_result;
    }

    public void setWords_result(List<Words_result> words_result) {
        this.words_result = words_result;
    }

    /**
     * Not static, so each Words_result is tied to an enclosing DiscernResp instance and must be
     * created through one.
     */
    public class Words_result {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
