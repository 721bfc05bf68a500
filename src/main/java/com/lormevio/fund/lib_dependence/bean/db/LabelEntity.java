/*
 * Holds one label row, made of its own id, the labelId that ties it to an item, and the labelName.
 * Equality depends on the content, not on the row.
 */
package com.lormevio.fund.lib_dependence.bean.db;

/**
 * A tag of a hot information item; labelId holds the id of the item it belongs to.
 */
public class LabelEntity {

    private Long id;
    private Long labelId;
    private String labelName;

    public LabelEntity(Long id, Long labelId, String labelName) {
        this.id = id;
        this.labelId = labelId;
        this.labelName = labelName;
    }

    public LabelEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    @Override
    public boolean equals(Object o) {
        // The same tag of the same item, whatever its row id.
        if (o instanceof LabelEntity) {
            LabelEntity other = (LabelEntity) o;
            // Both fields are compared null-safely, so two labels with a null labelId and equal
            // names are equal. A null or non-LabelEntity argument gives false.
            return (labelId == null ? other.labelId == null : labelId.equals(other.labelId))
                    && (labelName == null ? other.labelName == null : labelName.equals(other.labelName));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals uses, so equal labels share a hash. For example,
        // labelId 5 with a null name gives 31 * 5 + 0 = 155.
        int result = labelId == null ? 0 : labelId.hashCode();
        result = 31 * result + (labelName == null ? 0 : labelName.hashCode());
        return result;
    }
}
