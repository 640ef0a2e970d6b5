package com.quararel.sportscenter.components;


import java.util.ArrayList;

/**
 * <p>This class holds a list of file data entries</p>
 */
public class FileData {

    public  ArrayList<CustomData> mFileDataContainer;

    public FileData(ArrayList<CustomData> pFileData)
    {
        // Keeps the given list itself, so changes made by the caller show up here.
        this.mFileDataContainer=pFileData;
    }
}
