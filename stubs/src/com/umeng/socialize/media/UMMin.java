// Stand-in for Umeng share's UMMin (com.umeng.socialize.media): a WeChat mini program to share; a
// link plus the program's page path and id.
package com.umeng.socialize.media;

public class UMMin extends UMWeb {
    public UMMin(String url) {
        super(url);
    }

    /**
     * The path and the id are ignored in this stub; the real UMMin keeps them for the mini program
     * share.
     */
    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
