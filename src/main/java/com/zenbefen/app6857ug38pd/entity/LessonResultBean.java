/*
 * Holds one page of course results: paging counters and a list of RecordsDTO entries. The page
 * getters replace null with 0 or a fresh empty list, while the setters store whatever they are
 * given.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.util.ArrayList;
import java.util.List;

public class LessonResultBean {

    private Integer total;
    private Integer size;
    private Integer current;
    private List<RecordsDTO> records;

    public Integer getCurrent() {
        return current == null ? 0 : current;
    }

    /**
     * A null records field yields a new, unstored empty list on each call, so adding to it changes
     * nothing in this object.
     */
    public List<RecordsDTO> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public Integer getSize() {
        return size == null ? 0 : size;
    }

    public Integer getTotal() {
        return total == null ? 0 : total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }


    /**
     * One course entry. Its text getters return "" for null, but the Integer getters for classType
     * and studyNum pass null through, so callers that unbox them need a null check.
     */
    public static class RecordsDTO {

        private String courseId;
        private String courseName;
        private String courseAvatar;
        private String teacherName;
        private String teacherAvatar;
        private Integer classType;
        private Integer studyNum;

        /**
         * May return null, and assigning the result to an int throws NullPointerException when the
         * field is unset.
         */
        public Integer getClassType() {
            return classType;
        }

        public String getCourseAvatar() {
            return courseAvatar == null ? "" : courseAvatar;
        }

        public String getCourseId() {
            return courseId == null ? "" : courseId;
        }

        public String getCourseName() {
            return courseName == null ? "" : courseName;
        }

        /**
         * Passes null through in the same way as getClassType.
         */
        public Integer getStudyNum() {
            return studyNum;
        }

        public String getTeacherAvatar() {
            return teacherAvatar == null ? "" : teacherAvatar;
        }

        public String getTeacherName() {
            return teacherName == null ? "" : teacherName;
        }

        public void setClassType(Integer classType) {
            this.classType = classType;
        }

        public void setCourseAvatar(String courseAvatar) {
            this.courseAvatar = courseAvatar;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setStudyNum(Integer studyNum) {
            this.studyNum = studyNum;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
