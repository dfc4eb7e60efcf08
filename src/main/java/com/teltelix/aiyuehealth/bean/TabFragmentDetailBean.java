/*
 * Holds one article's detail: date, title, full content text, read, like and collect counts and a
 * pinned value, all in public fields behind plain getters and setters with no conversion.
 */
package com.teltelix.aiyuehealth.bean;

public class TabFragmentDetailBean {
    /**
     * Date : 2016/08/25
     * Title : 年轻人如何防衰老？
     * ReadNum : 7875
     * Content : 经常吸烟和被动吸烟能引起细胞衰老。联合国秘书长神的话中早就指出：“更长的能寿并不能保证更好的生活质量。幸运的是：美国的老年学研究正在为创造更健康的晚年生活打下基础。”人究竟能活多久？对于这个问题科学家与医生似乎永远给不出最后答案。但是至少有这么一点，科学家心里十分清楚：衰老是过程，衰老是某些遗传学决定的过程，衰老是在时间的维度上发生的事：而时间又是一种无法摆脱的“自然属性”，由此看来，一个吸烟者是无法逃脱早衰命运的。最近美国科学家发现：吸烟会造成DNA甲基化突变，让细胞年龄加速，再不戒烟，以生命为代价。 科学家发现吸烟德危害，是我们周围的文章第一稿或者都戒烟。倡导健康生活方式。
     * LikeUpNum : 27
     * CollectNum : 29
     * IsTop : false
     */

    public String Date;
    public String Title;
    public int ReadNum;
    /**
     * The whole article text is held in one String; it is not split or trimmed here.
     */
    public String Content;
    public int LikeUpNum;
    public int CollectNum;
    /**
     * A String although the sample value is false, so getIsTop returns text that callers must
     * compare, for example with "true", rather than a boolean. TabFragmentBean types the same key
     * as boolean.
     */
    public String IsTop;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int ReadNum) {
        this.ReadNum = ReadNum;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getLikeUpNum() {
        return LikeUpNum;
    }

    public void setLikeUpNum(int LikeUpNum) {
        this.LikeUpNum = LikeUpNum;
    }

    public int getCollectNum() {
        return CollectNum;
    }

    public void setCollectNum(int CollectNum) {
        this.CollectNum = CollectNum;
    }

    public String getIsTop() {
        return IsTop;
    }

    public void setIsTop(String IsTop) {
        this.IsTop = IsTop;
    }
}
