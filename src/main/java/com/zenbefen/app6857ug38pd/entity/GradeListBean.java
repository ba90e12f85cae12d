/*
 * Holds one grade entry with its dates, prices, subscription and review figures, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor form a pair
 * that must walk the fields in exactly the same order with the same encoding. Nullable Integer
 * fields and the Boolean delFlag carry an extra marker byte so that null survives the round trip,
 * while primitive ints are written bare. Many getters replace null with a default on read only,
 * and isBought and isGradePass turn raw state fields into yes/no answers.
 */
package com.zenbefen.app6857ug38pd.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.elnoto.lib_commom.entity.BaseSelectBean;

public class GradeListBean extends BaseSelectBean implements Parcelable {

    /**
     * The Parcel framework uses this to rebuild instances. createFromParcel hands the parcel to
     * the Parcel constructor, and newArray returns an array of the requested size whose slots are
     * all null.
     */
    public static final Creator<GradeListBean> CREATOR = new Creator<GradeListBean>() {
        @Override
        public GradeListBean createFromParcel(Parcel in) {
            return new GradeListBean(in);
        }

        @Override
        public GradeListBean[] newArray(int size) {
            return new GradeListBean[size];
        }
    };
    /**
     * 年级id
     */
    private String id;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 修改时间
     */
    private String updateDate;
    /**
     * 是否删除
     */
    private Boolean delFlag;
    /**
     * 年级名称
     */
    private String name;
    /**
     * 年级标题
     */
    private String title;
    /**
     *  1：会员年级 2：封顶年级
     */
    private String type;
    /**
     * 原价
     */
    private String cost;
    /**
     * 售价
     */
    private String price;
    /**
     * 销量
     */
    private String sales;
    /**
     * 区间期限
     */
    private String expire;
    /**
     * 是否订阅 0：未订阅 1：已订阅
     */
    private String subCount;
    /**
     * 年级排序
     */
    private String orders;
    /**
     * 付费状态
     */
    private Integer buyState;
    /**
     * 年级复习人数
     */
    private int completeNumber;
    /**
     * 总期数（有作业的期数）
     */
    private int totalDetailNum;
    /**
     * 复习状态 0：未复习，1：已毕业
     */
    private int gradeState;
    /**
     * 封面
     */
    private String cover;

    /**
     * 0-待审核,1-审核成功  -1： 无
     */
    private Integer progressStatus;
    /**
     * 需要复制的内容
     */
    private String copyTheContent;

    private String avgGraduationNum;
    private String todaySubNum;
    private String countdown;
    private String notSubCourseDetailId;
    private String importantCurrentGrade;
    private String dateExpire;
    /**
     * Kept as a nullable Integer, so it is parceled behind a presence byte, and its getter reports
     * null as 0.
     */
    private Integer importantPermanent;

    /**
     * Reads the fields in the exact order writeToParcel writes them. If a field is added, moved or
     * removed in only one of the two methods, every later read picks up the wrong bytes, for
     * example reading a string where an int was written.
     */
    public GradeListBean(Parcel in) {
        id = in.readString();
        createDate = in.readString();
        updateDate = in.readString();
        // The marker byte decodes as 0 to null, 1 to true and any other value to false. For
        // example, writeToParcel writes 2 for false, and 2 == 1 then gives false.
        byte tmpDelFlag = in.readByte();
        delFlag = tmpDelFlag == 0 ? null : tmpDelFlag == 1;
        name = in.readString();
        title = in.readString();
        type = in.readString();
        cost = in.readString();
        price = in.readString();
        sales = in.readString();
        expire = in.readString();
        subCount = in.readString();
        orders = in.readString();
        // A presence byte of 0 means the value was null and no int follows, so nothing more is
        // read for this field.
        if (in.readByte() == 0) {
            buyState = null;
        } else {
            buyState = in.readInt();
        }
        // Primitive ints are written without a presence byte and are always read. A value that was
        // never set arrives as 0.
        completeNumber = in.readInt();
        totalDetailNum = in.readInt();
        gradeState = in.readInt();
        cover = in.readString();
        if (in.readByte() == 0) {
            progressStatus = null;
        } else {
            progressStatus = in.readInt();
        }
        copyTheContent = in.readString();
        avgGraduationNum = in.readString();
        todaySubNum = in.readString();
        countdown = in.readString();
        notSubCourseDetailId = in.readString();
        importantCurrentGrade = in.readString();
        dateExpire = in.readString();
        if (in.readByte() == 0) {
            importantPermanent = null;
        } else {
            importantPermanent = in.readInt();
        }
    }

    /**
     * Like several getters below, this replaces null with a default only when reading. The field
     * itself stays null, so writeToParcel still writes null rather than "0".
     */
    public String getAvgGraduationNum() {
        return avgGraduationNum == null ? "0" : avgGraduationNum;
    }

    public void setAvgGraduationNum(String avgGraduationNum) {
        this.avgGraduationNum = avgGraduationNum;
    }

    public int getCompleteNumber() {
        return completeNumber;
    }

    public void setCompleteNumber(int completeNumber) {
        this.completeNumber = completeNumber;
    }

    public String getCopyTheContent() {
        return copyTheContent == null ? "" : copyTheContent;
    }

    public void setCopyTheContent(String copyTheContent) {
        this.copyTheContent = copyTheContent;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCountdown() {
        return countdown == null ? "0" : countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDateExpire() {
        return dateExpire == null ? "" : dateExpire;
    }

    public void setDateExpire(String dateExpire) {
        this.dateExpire = dateExpire;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public String getExpire() {
        return expire == null ? "" : expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public int getGradeState() {
        return gradeState;
    }

    public void setGradeState(int gradeState) {
        this.gradeState = gradeState;
    }

    /**
     * A missing id reads as "-1", so callers cannot tell an unset id from a literal "-1".
     */
    public String getId() {
        return id == null ? "-1" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImportantCurrentGrade() {
        return importantCurrentGrade == null ? "0" : importantCurrentGrade;
    }

    public void setImportantCurrentGrade(String importantCurrentGrade) {
        this.importantCurrentGrade = importantCurrentGrade;
    }

    public Integer getImportantPermanent() {
        return importantPermanent == null ? 0 : importantPermanent;
    }

    public void setImportantPermanent(Integer importantPermanent) {
        this.importantPermanent = importantPermanent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotSubCourseDetailId() {
        return notSubCourseDetailId == null ? "" : notSubCourseDetailId;
    }

    public void setNotSubCourseDetailId(String notSubCourseDetailId) {
        this.notSubCourseDetailId = notSubCourseDetailId;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    /**
     * A null price reads as "0", but getCost returns cost unchanged, so the cost can be null.
     */
    public String getPrice() {
        return price == null ? "0" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * A null status reads as -1, which the field's own comment calls "none". Pending (0) and
     * approved (1) come back unchanged.
     */
    public Integer getProgressStatus() {
        return progressStatus == null ? -1 : progressStatus;
    }

    public void setProgressStatus(Integer progressStatus) {
        this.progressStatus = progressStatus;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getSubCount() {
        return subCount;
    }

    public void setSubCount(String subCount) {
        this.subCount = subCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTodaySubNum() {
        return todaySubNum == null ? "0" : todaySubNum;
    }

    public void setTodaySubNum(String todaySubNum) {
        this.todaySubNum = todaySubNum;
    }

    public int getTotalDetailNum() {
        return totalDetailNum;
    }

    public void setTotalDetailNum(int totalDetailNum) {
        this.totalDetailNum = totalDetailNum;
    }

    /**
     * A missing type reads as "-1", which is neither of the documented values 1 (member grade) and
     * 2 (capped grade).
     */
    public String getType() {
        return type == null ? "-1" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setBuyState(Integer buyState) {
        this.buyState = buyState;
    }

    /**
     * A null buyState counts as not bought and never reaches the helper. Any other value is
     * decided by KeyWordsHelper.currentIsBought.
     */
    public boolean isBought() {
        if (buyState == null) {
            return false;
        } else {
            return KeyWordsHelper.currentIsBought(buyState);
        }
    }

    /**
     * True only when gradeState is 1, which the field comment marks as graduated. A state of 0, or
     * any other value, gives false.
     */
    public boolean isGradePass() {
        return gradeState == 1;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(createDate);
        dest.writeString(updateDate);
        // Encodes null as 0, true as 1 and false as 2, so that false is not mistaken for null. The
        // Parcel constructor undoes this at the matching position.
        dest.writeByte((byte) (delFlag == null ? 0 : delFlag ? 1 : 2));
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(cost);
        dest.writeString(price);
        dest.writeString(sales);
        dest.writeString(expire);
        dest.writeString(subCount);
        dest.writeString(orders);
        // The presence byte comes before the int so the reader knows whether to read one. The same
        // pattern is repeated for progressStatus and importantPermanent.
        if (buyState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(buyState);
        }
        // These three are primitives, so they go out with no presence byte, matching the
        // unconditional reads in the constructor.
        dest.writeInt(completeNumber);
        dest.writeInt(totalDetailNum);
        dest.writeInt(gradeState);
        dest.writeString(cover);
        if (progressStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(progressStatus);
        }
        dest.writeString(copyTheContent);
        dest.writeString(avgGraduationNum);
        dest.writeString(todaySubNum);
        dest.writeString(countdown);
        dest.writeString(notSubCourseDetailId);
        dest.writeString(importantCurrentGrade);
        dest.writeString(dateExpire);
        if (importantPermanent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(importantPermanent);
        }
    }
}
