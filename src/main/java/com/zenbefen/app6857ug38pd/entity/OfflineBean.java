/*
 * Holds an offline message notice made of a body, an extra block with a type, a display type and a
 * message id. getExtra never returns null: it hands back a fresh empty ExtraBean when none is set.
 * ExtraBean.getType maps null to an empty string, so getExtra().getType() yields "" with no null
 * checks. BodyBean's four fields have no getters or setters.
 */
package com.zenbefen.app6857ug38pd.entity;

/**
 * 离线消息提醒
 */
public class OfflineBean {

    private BodyBean body;
    private ExtraBean extra;
    private String display_type;
    private String msg_id;

    public BodyBean getBody() {
        return body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public ExtraBean getExtra() {
        return extra == null ? new ExtraBean() : extra;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public static class BodyBean {

        private String ticker;
        private String title;
        private String text;
        private String after_open;

    }

    public static class ExtraBean {

        private String type;

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
