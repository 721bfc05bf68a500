/*
 * Carries the new avatar link. The constructor sets it once, and it is read back through the
 * single getter; there is no setter.
 */
package com.lormevio.fund.lib_dependence.event;

/**
 * Posted when the user's avatar was uploaded, with the new picture's link.
 */
public class UploadAvatarEvent {

    private String avatarLink;

    public UploadAvatarEvent(String avatarLink) {
        this.avatarLink = avatarLink;
    }

    public String getAvatarLink() {
        return avatarLink;
    }
}
