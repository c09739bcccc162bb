/*
 * A file type with up to three extensions, filled by FILEDB from the [FileType.n] sections of
 * twapps.cfg.
 */
package com.melrolin.dbapi;

public class FEXTENSION extends Uvoid
{
    int fType;
    String ext1 = "";
    String ext2 = "";
    String ext3 = "";

    public FEXTENSION() {}

    public String getExt1() { return ext1; }
    public String getExt2() { return ext2; }
    public String getExt3() { return ext3; }
    public int getFType() { return fType; }
}
