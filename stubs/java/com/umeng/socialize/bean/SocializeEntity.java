/* Stand-in for the UMeng social SDK (not served by any registry): only what this app calls. */
package com.umeng.socialize.bean;

/** What one service shares: the text set last with UMSocialService.setShareContent. */
public class SocializeEntity {
    public String shareContent;
}
