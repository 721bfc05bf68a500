/*
 * Describes one share action, platformType and contentType plus a nested Content of url, title,
 * description, imageUrl, path and imageRes, and lets it travel through a Parcel. ShareBean writes
 * its two strings and then the Content, and its Parcel constructor reads them back in that same
 * order. Content does the same for its five strings and one int. The CREATOR fields are what the
 * Parcelable framework uses to rebuild either type.
 */
package com.lormevio.fund.lib_dependence.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What to share to one platform.
 */
public class ShareBean implements Parcelable {

    private String platformType;
    private String contentType;
    private Content content;

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public ShareBean() {
    }

    /**
     * Zero means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor; a new field has to be
        // added at the same position in both.
        dest.writeString(this.platformType);
        dest.writeString(this.contentType);
        // writeParcelable writes the class name before the data, so a null content is written too
        // and reads back as null.
        dest.writeParcelable(this.content, flags);
    }

    protected ShareBean(Parcel in) {
        this.platformType = in.readString();
        this.contentType = in.readString();
        // The Content class loader is passed so the class named in the Parcel can be resolved when
        // reading.
        this.content = in.readParcelable(Content.class.getClassLoader());
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        @Override
        public ShareBean[] newArray(int size) {
            // newArray only allocates; every slot starts null.
            return new ShareBean[size];
        }
    };

    /**
     * Nested and separately Parcelable so ShareBean can hand it to writeParcelable.
     */
    public static class Content implements Parcelable {
        private String url;
        private String title;
        private String description;
        private String imageUrl;
        private String path;
        /**
         * An int, so an unset image reads as 0 rather than null.
         */
        private int imageRes;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getImageRes() {
            return imageRes;
        }

        public void setImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public Content() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.title);
            dest.writeString(this.description);
            dest.writeString(this.imageUrl);
            dest.writeString(this.path);
            // imageRes goes last as an int, and the Content Parcel constructor reads it last too.
            dest.writeInt(this.imageRes);
        }

        protected Content(Parcel in) {
            this.url = in.readString();
            this.title = in.readString();
            this.description = in.readString();
            this.imageUrl = in.readString();
            this.path = in.readString();
            this.imageRes = in.readInt();
        }

        public static final Creator<Content> CREATOR = new Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel source) {
                return new Content(source);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };
    }
}
