/*
 * Holds one row of creator metrics. Each field is tagged with an Excel annotation that gives its
 * column header and a STRING cell type. Every value stays a Java String, even the view counts,
 * weekly frequencies and GMV columns, so nothing here parses numbers or checks ranges. equals,
 * hashCode and toString all read the same eight fields through the getters, in declaration order,
 * so a new field has to be added to all three for equal objects to keep hashing alike.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.annotation.Excel.ColumnType;

/**
 * 达人表模板对象
 * 
 */

public class CreatorTemplate
{
    /**
     * The handle is kept exactly as given; unlike the email task rows, this class applies no
     * length or character rules to it.
     */
    @Excel(name = "达人Handle", cellType = ColumnType.STRING)
    private String creatorHandle;

    /**
     * Held as a String rather than a number type, so leading zeros or non-digit characters in the
     * id survive unchanged in this object.
     */
    @Excel(name = "达人Uid", cellType = ColumnType.STRING)
    private String creatorUid;

    /**
     * The average and minimum view counts are text, so they must be parsed before any numeric
     * comparison; as Strings, "900" sorts after "1000".
     */
    @Excel(name = "近10条视频平均播放量", cellType = ColumnType.STRING)
    private String videoTenAvgVv;

    @Excel(name = "近10条视频最低播放量", cellType = ColumnType.STRING)
    private String videoTenMinVv;

    /**
     * The two weekly frequency columns are independent, and no rule here relates the e-commerce
     * video count to the total video count.
     */
    @Excel(name = "带货视频发布频率", cellType = ColumnType.STRING)
    private String ecvideoNumPerweek;

    @Excel(name = "视频发布频率", cellType = ColumnType.STRING)
    private String videoNumPerweek;

    /**
     * The exact value and the range are separate columns that nothing here keeps consistent, so
     * either one may be set without the other.
     */
    @Excel(name = "近期gmv准确数据", cellType = ColumnType.STRING)
    private String creatorGmv28d;

    @Excel(name = "近期gmv区间", cellType = ColumnType.STRING)
    private String creatorGmvRange28d;

    public String getCreatorHandle() {
        return creatorHandle;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public String getVideoTenAvgVv() {
        return videoTenAvgVv;
    }

    public String getVideoTenMinVv() {
        return videoTenMinVv;
    }

    public String getEcvideoNumPerweek() {
        return ecvideoNumPerweek;
    }

    public String getVideoNumPerweek() {
        return videoNumPerweek;
    }

    public String getCreatorGmv28d() {
        return creatorGmv28d;
    }

    public String getCreatorGmvRange28d() {
        return creatorGmvRange28d;
    }

    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setVideoTenAvgVv(String videoTenAvgVv) {
        this.videoTenAvgVv = videoTenAvgVv;
    }

    public void setVideoTenMinVv(String videoTenMinVv) {
        this.videoTenMinVv = videoTenMinVv;
    }

    public void setEcvideoNumPerweek(String ecvideoNumPerweek) {
        this.ecvideoNumPerweek = ecvideoNumPerweek;
    }

    public void setVideoNumPerweek(String videoNumPerweek) {
        this.videoNumPerweek = videoNumPerweek;
    }

    public void setCreatorGmv28d(String creatorGmv28d) {
        this.creatorGmv28d = creatorGmv28d;
    }

    public void setCreatorGmvRange28d(String creatorGmvRange28d) {
        this.creatorGmvRange28d = creatorGmvRange28d;
    }

    /**
     * Compares all eight fields by value through the getters and returns false at the first
     * mismatch. Two nulls count as equal, and a null against a non-null counts as different.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CreatorTemplate)) return false;
        final CreatorTemplate other = (CreatorTemplate) o;
        // Asks the other object's canEqual, so a subclass that overrides canEqual can refuse
        // equality with a plain CreatorTemplate, and the refusal holds in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$creatorHandle = this.getCreatorHandle();
        final Object other$creatorHandle = other.getCreatorHandle();
        if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
            return false;
        final Object this$creatorUid = this.getCreatorUid();
        final Object other$creatorUid = other.getCreatorUid();
        if (this$creatorUid == null ? other$creatorUid != null : !this$creatorUid.equals(other$creatorUid))
            return false;
        final Object this$videoTenAvgVv = this.getVideoTenAvgVv();
        final Object other$videoTenAvgVv = other.getVideoTenAvgVv();
        if (this$videoTenAvgVv == null ? other$videoTenAvgVv != null : !this$videoTenAvgVv.equals(other$videoTenAvgVv))
            return false;
        final Object this$videoTenMinVv = this.getVideoTenMinVv();
        final Object other$videoTenMinVv = other.getVideoTenMinVv();
        if (this$videoTenMinVv == null ? other$videoTenMinVv != null : !this$videoTenMinVv.equals(other$videoTenMinVv))
            return false;
        final Object this$ecvideoNumPerweek = this.getEcvideoNumPerweek();
        final Object other$ecvideoNumPerweek = other.getEcvideoNumPerweek();
        if (this$ecvideoNumPerweek == null ? other$ecvideoNumPerweek != null : !this$ecvideoNumPerweek.equals(other$ecvideoNumPerweek))
            return false;
        final Object this$videoNumPerweek = this.getVideoNumPerweek();
        final Object other$videoNumPerweek = other.getVideoNumPerweek();
        if (this$videoNumPerweek == null ? other$videoNumPerweek != null : !this$videoNumPerweek.equals(other$videoNumPerweek))
            return false;
        final Object this$creatorGmv28d = this.getCreatorGmv28d();
        final Object other$creatorGmv28d = other.getCreatorGmv28d();
        if (this$creatorGmv28d == null ? other$creatorGmv28d != null : !this$creatorGmv28d.equals(other$creatorGmv28d))
            return false;
        final Object this$creatorGmvRange28d = this.getCreatorGmvRange28d();
        final Object other$creatorGmvRange28d = other.getCreatorGmvRange28d();
        if (this$creatorGmvRange28d == null ? other$creatorGmvRange28d != null : !this$creatorGmvRange28d.equals(other$creatorGmvRange28d))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this together with equals, so that comparisons
     * between base and subclass objects stay symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CreatorTemplate;
    }

    /**
     * Folds each field in as result * 59 + hash, using 43 for a null field. With the first two
     * fields null: 1*59+43 = 102, then 102*59+43 = 6061. Later steps overflow int and wrap, which
     * only changes the number, not the consistency with equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $creatorHandle = this.getCreatorHandle();
        result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
        final Object $creatorUid = this.getCreatorUid();
        result = result * PRIME + ($creatorUid == null ? 43 : $creatorUid.hashCode());
        final Object $videoTenAvgVv = this.getVideoTenAvgVv();
        result = result * PRIME + ($videoTenAvgVv == null ? 43 : $videoTenAvgVv.hashCode());
        final Object $videoTenMinVv = this.getVideoTenMinVv();
        result = result * PRIME + ($videoTenMinVv == null ? 43 : $videoTenMinVv.hashCode());
        final Object $ecvideoNumPerweek = this.getEcvideoNumPerweek();
        result = result * PRIME + ($ecvideoNumPerweek == null ? 43 : $ecvideoNumPerweek.hashCode());
        final Object $videoNumPerweek = this.getVideoNumPerweek();
        result = result * PRIME + ($videoNumPerweek == null ? 43 : $videoNumPerweek.hashCode());
        final Object $creatorGmv28d = this.getCreatorGmv28d();
        result = result * PRIME + ($creatorGmv28d == null ? 43 : $creatorGmv28d.hashCode());
        final Object $creatorGmvRange28d = this.getCreatorGmvRange28d();
        result = result * PRIME + ($creatorGmvRange28d == null ? 43 : $creatorGmvRange28d.hashCode());
        return result;
    }

    /**
     * String concatenation prints a null field as the text null, so an unset field and the literal
     * string "null" look the same in this output.
     */
    public String toString() {
        return "CreatorTemplate(creatorHandle=" + this.getCreatorHandle() + ", creatorUid=" + this.getCreatorUid() + ", videoTenAvgVv=" + this.getVideoTenAvgVv() + ", videoTenMinVv=" + this.getVideoTenMinVv() + ", ecvideoNumPerweek=" + this.getEcvideoNumPerweek() + ", videoNumPerweek=" + this.getVideoNumPerweek() + ", creatorGmv28d=" + this.getCreatorGmv28d() + ", creatorGmvRange28d=" + this.getCreatorGmvRange28d() + ")";
    }
}
