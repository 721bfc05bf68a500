/*
 * Holds a splash advert's color, defaultimgurl, linkaddr and a list of per-type images, with value
 * equality over all of them. The outer equals and hashCode rely on StartDiagramImgsBean overriding
 * the same pair, because List equality compares elements with their own equals. Two adverts built
 * separately from the same values therefore compare equal.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.util.List;
import java.util.Objects;

/**
 * A splash advert: default image, images per screen shape, link and status-bar colour.
 */
public class SplashImageBean {

    private String color;
    private String defaultimgurl;
    private String linkaddr;
    private List<StartDiagramImgsBean> startDiagramImgs;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDefaultimgurl() {
        return defaultimgurl;
    }

    public void setDefaultimgurl(String defaultimgurl) {
        this.defaultimgurl = defaultimgurl;
    }

    public String getLinkaddr() {
        return linkaddr;
    }

    public void setLinkaddr(String linkaddr) {
        this.linkaddr = linkaddr;
    }

    public List<StartDiagramImgsBean> getStartDiagramImgs() {
        return startDiagramImgs;
    }

    public void setStartDiagramImgs(List<StartDiagramImgsBean> startDiagramImgs) {
        this.startDiagramImgs = startDiagramImgs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a getClass check, so a subclass instance can equal a
        // SplashImageBean; a null o also fails here.
        if (!(o instanceof SplashImageBean)) return false;
        SplashImageBean that = (SplashImageBean) o;
        // Objects.equals treats two nulls as equal. The image lists must match in order as well as
        // content, so the same images in a different order compare unequal.
        return Objects.equals(color, that.color) && Objects.equals(defaultimgurl, that.defaultimgurl)
                && Objects.equals(linkaddr, that.linkaddr) && Objects.equals(startDiagramImgs, that.startDiagramImgs);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal beans always have equal hash
        // codes.
        return Objects.hash(color, defaultimgurl, linkaddr, startDiagramImgs);
    }

    public static class StartDiagramImgsBean {
        private String imgtype;
        private String imgurl;

        public String getImgtype() {
            return imgtype;
        }

        public void setImgtype(String imgtype) {
            this.imgtype = imgtype;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof StartDiagramImgsBean)) return false;
            StartDiagramImgsBean that = (StartDiagramImgsBean) o;
            return Objects.equals(imgtype, that.imgtype) && Objects.equals(imgurl, that.imgurl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(imgtype, imgurl);
        }
    }
}
