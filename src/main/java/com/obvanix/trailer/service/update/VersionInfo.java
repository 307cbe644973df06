/*
 * Holds an app version's code, name and description, set once by the constructor and read through
 * getters, with no setters to change them.
 */
package com.obvanix.trailer.service.update;

public class VersionInfo {
    private int versioncode;
    private String versionname;
    private String versiondesc;

    public int getVersioncode() {
        return versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getVersionDesc() {return versiondesc;}

    public VersionInfo(int versioncode,String versionname, String versiondesc) {
        this.versioncode = versioncode;
        this.versionname = versionname;
        this.versiondesc = versiondesc;
    }
}
