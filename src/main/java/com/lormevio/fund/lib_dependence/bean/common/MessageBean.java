/*
 * Holds one message of the message box as five independent mutable fields: title, digest,
 * landingPage, path and createTime. Nothing here checks or links them; the strings start null and
 * createTime starts at 0, so an unset time cannot be told from a real zero.
 */
package com.lormevio.fund.lib_dependence.bean.common;

/**
 * A message of the message box.
 */
public class MessageBean {

    private String title;
    private String digest;
    private String landingPage;
    private String path;
    private long createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
