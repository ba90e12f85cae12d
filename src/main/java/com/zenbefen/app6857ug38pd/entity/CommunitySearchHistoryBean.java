/*
 * Wraps one search-history text; the constructor takes the text, and getContent reads a null value
 * as "".
 */
package com.zenbefen.app6857ug38pd.entity;

/**
 * @ClassName CommunitySearchHistoryBean
 */
public class CommunitySearchHistoryBean {
    private String content;

    public CommunitySearchHistoryBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
