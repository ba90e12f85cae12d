/*
 * Defines integer codes for app-wide events, and a message object that carries one such code plus
 * a string-keyed map of payload values. A sender sets the code through the constructor or
 * setEvent, then attaches data with put, which returns the same object so calls can be chained.
 * get hands back a plain Object, so the reader must know which keys and value types go with each
 * code; nothing in the class ties a code to its payload.
 */
package com.elnoto.lib_commom.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * All codes share the 0x00ffa1 prefix and the last digits are hexadecimal, not decimal: 0x00ffa110
 * comes 7 after 0x00ffa109, and values such as 0x00ffa10a through 0x00ffa10f are not used by any
 * constant here. Codes are not declared in numeric order, so check the whole list for a free value
 * before adding one.
 */
public class MsgEvent {


    /**注册*/
    public static final int EVENT_REGISTER=0x00ffa100;
    /**登录*/
    public static final int EVENT_LOGIN=0x00ffa101;
    /**RN 测试页面*/
    public static final int EVENT_START_AN_TEST=0x00ffa102;
    /**来自RN测试的消息*/
    public static final int EVENT_FROM_RN_TEST=0X00FFA103;
    /**跳转到主页某个界面*/
    public static final int EVENT_JUMP_MAIN_TARGET_FRAG=0X00FFA104;
    /**直播完成*/
    public static final int EVENT_HTML_FROM_FINISHED=0x00ffa105;

    /**主界面文字白色*/
    public static final int EVENT_MAIN_BAR_TEXT_WHITE=0x00ffa106;
    /**主界面文字黑色*/
    public static final int EVENT_MAIN_BAR_TEXT_DARK=0x00ffa107;
    /**更新主界面fragment数据*/
    public static final int EVENT_MAIN_PUR_CLASS_STATE_BOUGHT=0x00ffa108;
    /**更新主界面 fragment*/
    public static final int EVENT_MAIN_PUR_CLASS_STATE_NEED_PAY=0x00ffa109;
    /**完成对未购课程列表的recycleview的刷新*/
    public static final int EVENT_MAIN_PUR_CLASS_STATE_REPEATER=0x00ffa110;
    /**完成对要点列表的recycleview的刷新*/
    public static final int EVENT_MAIN_PUR_CLASS_LIST_STATE_BOUGHT=0x00ffa111;
    /**完成对已购课程列表的recycleview的刷新该列表需要特殊处理因为为H5页面*/
    public static final int EVENT_MAIN_PUR_CLASS_LIST_STATE_NEED_PAY=0x00ffa112;
    /**完成对要点列表的recycleview的刷新*/
    public static final int EVENT_MAIN_PUR_CLASS_LIST_STATE_REPEATER=0x00ffa113;

    /**刷新上传云图片列表*/
    public static final int EVENT_UPLOAD_PIC_SUCCESS=0x00ffa114;
    /**上传图片失败则将原来的数组上传*/
    public static final int EVENT_UPLOAD_PIC_FAILED=0x00ffa115;
    /**设置本地购买最后选择的item*/
    public static final int EVENT_JUMP_START_PUR_TARGET_FRAG=0x00ffa116;
    /**设置开始页面文字白色*/
    public static final int EVENT_START_PUR_BAR_TEXT_WHITE=0x00ffa117;
    /**设置开始页面文字黑色*/
    public static final int EVENT_START_PUR_BAR_TEXT_DARK=0x00ffa118;
    /**调整购买页面的UI 为默认*/
    public static final int EVENT_RESET_PUR_DEFAULT_MODE=0x00ffa119;

    /**获取微信登录用的Code*/
    public static final int EVENT_GET_WX_CODE=0x00ffa120;
    /**微信支付失败*/
    public static final int EVENT_WX_PAYMENT_FAILED=0x00ffa121;
    /**课程详情上传的视频封面*/
    public static final int EVENT_GET_COURSE_DETAIL_VIDEO_COVER=0x00ffa122;


    /**关键结束M 所有的 */
    public static final int EVENT_FINISH_MAINACTIVITY=0x00ffa126;
    /**当订单取消*/
    public static final int EVENT_ON_ORDER_CANCEL=0x00ffa127;

    /**点击删除自动刷新*/
    public static final int EVENT_ON_ORDER_DELETE=0x00ffa128;


    /**支持界面定位某一个docker*/
    public static final int EVENT_SPECIAL_FRAGMENT_RXBUS=0x00ffa129;
    /**刷新完成后刷新我的数据*/
    public static final int EVENT_REFRESH_MINE=0x00ffa123;
    /**刷新完成后刷新secure页面数据*/
    public static final int EVENT_REFRESH_SECURE=0x00ffa124;
    /**刷新h5页面*/
    public static final int EVENT_REFRESH_H5_PAYED=0x00ffa125;

    /**上传文件失败 使用原本的文件*/
    public static final int EVENT_UPLOAD_FILE_FAILED=0x00ffa131;

    /**购买页面收起*/
    public static final int EVENT_PUR_EXPANDED_FALSE=0x00ffa132;

    /**刷新完成后刷新订单列表*/
    public static final int EVENT_REFRESH_ORDER_LISTS=0x00ffa133;

    /**刷新我的作业*/
    public static final int EVENT_REFRESH_MINE_HOMEWORK=0x00ffa134;
    /**消息通知*/
    public static final int EVENT_NOTIFICATION=0x00ffa135;
    /**课程微信绑定*/
    public static final int EVENT_WX_BIND=0x00ffa136;

    /**刷新已购课程*/
    public static final int EVENT_MAIN_PUR_LIST_REFRESH=0x00ffa137;

    /**刷新免费页面*/
    public static final int EVENT_PUR_LOCATION_TO=0x00ffa138;
    /**我的点击刷新详情页面*/
    public static final int EVENT_REFRESH_SELF_WEB=0x00ffa139;
    /**小跳转充值*/
    public static final int EVENT_PUR_START_LOCATION_TO=0x00ffa145;
    /**刷新极速学习页面*/
    public static final int EVENT_REFRESH_SPEED_STUDY_CLASS=0x00ffa142;
    /**lesson的单击事件*/
    public static final int EVENT_LESSONS_RESET_REC=0x00ffa144;
    /**关闭detail 是否刷新对应 的lesson页面*/
    public static final int EVENT_LESSON_DETAIL_NOT_REFRESH_CLOSE=0x00ffa143;
    /**有新消息 */
    public static final int EVENT_MESSAGE_COME=0x00ffa141;


    /**收藏课程成功的事件*/
    public static final int EVENT_DETAIL_COURSE_REFRESH=0x00ffa140;
   /**获取上传视频的封面*/
    public static final int EVENT_GET_UPLOAD_VIDEO_COVER=0x00ffa130;

    /**开始压缩上传文件*/
    public static final int EVENT_UPLOAD_COMPRESS=0x00ffa146;
    /**压缩上传文件完成*/
    public static final int EVENT_UPLOAD_COMPRESS_FINISHED=0x00ffa147;
    /**压缩上传文件失败*/
    public static final int EVENT_UPLOAD_COMPRESS_FAILED=0x00ffa148;


/**评论刷新要点*/
    public static final int EVENT_COMMUNITY_SEARCH_SPECTRUM_COMPLETED=0x00ffa149;
    /**评论刷新直播间*/
    public static final int EVENT_COMMUNITY_SEARCH_LESSON_COMPLETED=0x00ffa151;
    /**评论刷新用户主页*/
    public static final int EVENT_COMMUNITY_SEARCH_USER_COMPLETED=0x00ffa150;


    /**
     * This run takes 0x00ffa152 through 0x00ffa156 in declaration order.
     */
    public static final int EVENT_REFRESH_COMMUNITY=0x00ffa152;
    public static final int EVENT_REFRESH_COMMUNITY_LIST_COMPLETE=0x00ffa153;
    public static final int EVENT_REFRESH_COMMUNITY_HOME_PAGE=0x00ffa154;
    public static final int EVENT_REFRESH_COMMUNITY_HOME_PAGE_LIST_COMPLETE=0x00ffa155;
    /**
     * The next line jumps to 0x00ffa158, while 0x00ffa157 goes to the address constant declared
     * below it.
     */
    public static final int EVENT_PAYMENT_SUCCESS=0x00ffa156;
    /**
     * Two later constants derive from this value: adding 1 gives 0x00ffa159, and adding a further
     * 7 gives 0x00ffa160, so changing it moves both.
     */
    public static final int EVENT_GUITAR_COLLECT_CHANGED=0x00ffa158;

    /*选择地址*/
    public static final int EVENT_ADDRESS_SELECTED=0x00ffa157;

    /*积分*/
    public static final int EVENT_REFRESH_MINE_INTEGRAL_INTEGRAL=EVENT_GUITAR_COLLECT_CHANGED+1;
    /*积分商品详情*/
    public static final int EVENT_REFRESH_INTEGRAL_PRODUCT_DETAIL=EVENT_REFRESH_MINE_INTEGRAL_INTEGRAL+7;


    /**
     * Stays 0 when the no-argument constructor is used, a value no constant here has, so such an
     * event matches no code until setEvent is called.
     */
    private int event ;
    /**
     * Each instance starts with its own empty HashMap, so entries are not shared between events
     * unless setMap is given the same map; null keys and values are accepted.
     */
    private Map<String ,Object> map=new HashMap<>();
    public MsgEvent(){
    }
    public MsgEvent(int event){
        this.event = event;
    }
    /**
     * Returns null both for a key never put and for a key put with null, so the two cases look the
     * same here; the Object must be cast to the stored type, or a ClassCastException follows.
     */
    public Object get(String key){
        return this.map.get(key);
    }
    /**
     * Overwrites any value already under the key and returns this, e.g. new
     * MsgEvent(EVENT_LOGIN).put("a", 1).put("a", 2) leaves get("a") as 2.
     */
    public MsgEvent put(String key,Object object){
        this.map.put(key,object);
        return this;
    }
    public int getEvent() {
        return event;
    }

    /**
     * Changes only the code; the payload map is kept as it is.
     */
    public void setEvent(int event) {
        this.event = event;
    }

    /**
     * Returns the event's own map, not a copy, so changes made through it show up in get and put.
     */
    public Map<String, Object> getMap() {
        return map;
    }

    /**
     * Replaces the whole map and drops earlier entries; a null map makes later get and put throw
     * NullPointerException.
     */
    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

}
