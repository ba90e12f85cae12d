/*
 * Holds a user's sign-in state: the count of consecutive days, today's and tomorrow's integral
 * amounts, whether today is signed, and a per-date list of SignDateVoListDTO entries. Every
 * getter, in both the outer and the nested class, maps null to 0, "" or a new empty list, so
 * readers never receive null.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.util.ArrayList;
import java.util.List;

public class SignInBean {

    private Integer continuousSignInDay;
    private Integer todayIntegral;
    private List<SignDateVoListDTO> signDateVoList;
    private Integer todayIsSign;
    private Integer tomorrowIntegral;

    public Integer getContinuousSignInDay() {
        return continuousSignInDay == null ? 0 : continuousSignInDay;
    }

    /**
     * The accessor pair is named getIntegral and setIntegral, so bean tools that work from
     * accessors see a property called integral rather than todayIntegral.
     */
    public Integer getIntegral() {
        return todayIntegral == null ? 0 : todayIntegral;
    }

    public List<SignDateVoListDTO> getSignDateVoList() {
        // A null list yields a fresh ArrayList on each call, so items added to that result are not
        // kept in the bean.
        return signDateVoList == null ? new ArrayList<>() : signDateVoList;
    }

    public Integer getTodayIsSign() {
        return todayIsSign == null ? 0 : todayIsSign;
    }

    public Integer getTomorrowIntegral() {
        return tomorrowIntegral == null ? 0 : tomorrowIntegral;
    }

    public void setContinuousSignInDay(Integer continuousSignInDay) {
        this.continuousSignInDay = continuousSignInDay;
    }

    public void setIntegral(Integer todayIntegral) {
        this.todayIntegral = todayIntegral;
    }

    public void setSignDateVoList(List<SignDateVoListDTO> signDateVoList) {
        this.signDateVoList = signDateVoList;
    }

    public void setTodayIsSign(Integer todayIsSign) {
        this.todayIsSign = todayIsSign;
    }

    public void setTomorrowIntegral(Integer tomorrowIntegral) {
        this.tomorrowIntegral = tomorrowIntegral;
    }

    /**
     * Represents one calendar day in the sign-in list, with its date text, integral amount and
     * sign flag. Each of these reads as a default value when unset.
     */
    public static class SignDateVoListDTO {
        private String calendarDate;
        private Integer integral;
        private Integer isSign;

        public String getCalendarDate() {
            return calendarDate == null ? "" : calendarDate;
        }

        public Integer getIntegral() {
            return integral == null ? 0 : integral;
        }

        public Integer getIsSign() {
            return isSign == null ? 0 : isSign;
        }

        public void setCalendarDate(String calendarDate) {
            this.calendarDate = calendarDate;
        }

        public void setIntegral(Integer integral) {
            this.integral = integral;
        }

        public void setIsSign(Integer isSign) {
            this.isSign = isSign;
        }
    }
}
