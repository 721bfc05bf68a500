/*
 * Holds one finance school article: its id, title, firstPhoto, articleTime and a read flag.
 */
package com.lormevio.fund.lib_dependence.bean.information;

/**
 * An article of the finance school.
 */
public class FinanceSchoolInformationBean {

    /**
     * id is a String here, unlike the Long ids of the database entities, so the two kinds of id
     * cannot be compared directly.
     */
    private String id;
    private String title;
    private String firstPhoto;
    private String articleTime;
    /**
     * read starts false and changes only through setRead.
     */
    private boolean read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstPhoto() {
        return firstPhoto;
    }

    public void setFirstPhoto(String firstPhoto) {
        this.firstPhoto = firstPhoto;
    }

    public String getArticleTime() {
        return articleTime;
    }

    public void setArticleTime(String articleTime) {
        this.articleTime = articleTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
