/*
 * Plain holder for a pinned information item and its labels, filled and read only through its
 * getters and setters; no method here checks or derives a value.
 */
package com.lormevio.fund.lib_dependence.bean.information;

import java.util.List;

/**
 * A pinned information item with its labels.
 */
public class TopInformationBean {

    private long id;
    private String title;
    private String source;
    private String photo;
    /**
     * Defaults to false, so an item counts as unread unless setRead(true) is called.
     */
    private boolean read;
    /**
     * Stays null until setLabels is called, so readers of getLabels must allow for null as well as
     * an empty list.
     */
    private List<LabelsBean> labels;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    /**
     * Static nested, so a label can be created without an enclosing TopInformationBean; it holds
     * only the label's name.
     */
    public static class LabelsBean {
        private String labelName;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
