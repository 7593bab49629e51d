/*
 * Holds up to three strings for one entry: a directory name, a file name and a text colour. They
 * are set through whichever constructor fits and read or changed through plain getters and
 * setters.
 */
package com.app.djvoot.lightphotoeditor;

public class Color_Modules {
    String Dir_Name;
    String File_Name;

    public String getColor() {
        return this.Text_Color;
    }

    public void setColor(String color) {
        this.Text_Color = color;
    }

    /**
     * Stays null unless the three-argument constructor or setColor sets it.
     */
    String Text_Color;

    public Color_Modules(String ColorName) {
        this.Dir_Name = ColorName;
    }

    public Color_Modules(String ColorName, String FileName) {
        this.Dir_Name = ColorName;
        this.File_Name = FileName;
    }

    public Color_Modules(String ColorName, String FileName, String TColor) {
        this.Dir_Name = ColorName;
        this.File_Name = FileName;
        this.Text_Color = TColor;
    }

    public String getDirName() {
        return this.Dir_Name;
    }

    public void setDirName(String ColorName) {
        this.Dir_Name = ColorName;
    }

    public String getFileName() {
        return this.File_Name;
    }

    public void setFileName(String FileName) {
        this.File_Name = FileName;
    }
}
