/*
 * Serializable wrapper around a list of CourseHomeBean, which is itself Serializable.
 * getCourseHomeBeans returns a fresh empty list that is not stored whenever the field is null,
 * including when null is passed to the constructor.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CourseHomeDataBean
 */
public class CourseHomeDataBean implements Serializable {
    private List<CourseHomeBean> courseHomeBeans;

    public CourseHomeDataBean(List<CourseHomeBean> courseHomeBeans) {
        this.courseHomeBeans = courseHomeBeans;
    }

    public List<CourseHomeBean> getCourseHomeBeans() {
        return courseHomeBeans == null ? new ArrayList<>() : courseHomeBeans;
    }

    public void setCourseHomeBeans(List<CourseHomeBean> courseHomeBeans) {
        this.courseHomeBeans = courseHomeBeans;
    }
}
