/*
 * Carries one piece of text content, and its getter returns "" instead of null.
 */
package com.zenbefen.app6857ug38pd.entity;

public class IntegralIntroductionBean {

    /**
     * content : 1.积分可用于兑换位置商品。<br/><br/>
     * 2.积分来源：

     累计登入先上网络一次，每天获得的积分1。
     完成6道作业，每天获得积分1, 可累积每天得一个积分。
     分享有营养，奖励每次获得积分1。
     评论牛：每日评论点赞五次，每天获得积分一，点赞任何评论
     *
     */

    private String content;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
