package com.dordevik.modelrambutpria;

/**
 * One category of the main screen: its id, icon asset, title and the assets folder of its pictures.
 */
public class CatItem {

    int Id;
    String Image;
    String Title;
    String Folder;

    public CatItem(int Id, String Image, String Title, String Folder) {
        this.Id = Id;
        this.Image = Image;
        this.Title = Title;
        this.Folder = Folder;
    }
}
