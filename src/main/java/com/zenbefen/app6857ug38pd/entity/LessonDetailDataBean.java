/*
 * Wraps one LessonDetailBean. If none is set, the getter returns a fresh empty bean on each call
 * without storing it, so changes to that object are lost.
 */
package com.zenbefen.app6857ug38pd.entity;

public class LessonDetailDataBean {
    private LessonDetailBean lessonDetailBean;

    public LessonDetailBean getLessonDetailBean() {
        return lessonDetailBean == null ? new LessonDetailBean() : lessonDetailBean;
    }

    public void setLessonDetailBean(LessonDetailBean lessonDetailBean) {
        this.lessonDetailBean = lessonDetailBean;
    }
}
