/*
 * Keeps a static in-memory catalogue of 21 category entries and looks them up by numeric id.
 * LoadModel must run before GetbyId, since Items is only created there. Each LoadModel call
 * replaces the list with a fresh one rather than appending to it.
 */
package com.dordevik.modelrambutpria;

import java.util.ArrayList;

public class Model {
    /**
     * Shared by every caller; null until LoadModel first runs.
     */
    public static ArrayList<CatItem> Items;

    public static void LoadModel(){
        Items = new ArrayList<CatItem>();

        // Ids run 1 to 21 in insertion order, each used once, so GetbyId finds at most one match.
        Items.add(new CatItem(1, "rambutbaru.jpg","Man Hairstyles 2018" ,"hairstyles2018"));
        Items.add(new CatItem(2, "tophair2017.png","Populer 2017" ,"CAT20"));
        Items.add(new CatItem(3, "top.jpg", "Populer 2016" ,"top"));
        Items.add(new CatItem(4, "top2016.jpg", "Top Hairstyle" ,"CAT1"));
        Items.add(new CatItem(5, "model.jpg", "Hairstyle 1 (Gaya Rambut)" , "CAT2"));
        Items.add(new CatItem(6, "gaya.jpg", "Hairstyle 2 (Gaya Rambut)" , "CAT3"));
        Items.add(new CatItem(7, "pendek.jpg", "Short Hair (Rambut Pendek)" , "CAT4"));
        Items.add(new CatItem(8, "sedang.jpg", "Medium Hair (Rambut Sedang)" , "CAT5"));
        Items.add(new CatItem(9, "panjang.jpg", "Long Hair (Rambut Panjang)" , "CAT6"));
        Items.add(new CatItem(10, "korea.jpg", "Korean hairstyle (Model Korea)" , "CAT7"));
        Items.add(new CatItem(11, "brewok.jpg", "Sideboards (Brewok)" , "CAT8"));
        Items.add(new CatItem(12, "sketsa.jpg", "Hair Sketch (Sketsa Rambut)" , "CAT9"));
        Items.add(new CatItem(13, "ikal.jpg", "Curly Hair (Rambut Ikal)" , "CAT11"));
        Items.add(new CatItem(14, "wajah.jpg", "Men Hair Style Face Shape Match (Gaya Rambut Pria Sesuai Bentuk Wajah)" , "CAT12"));
        Items.add(new CatItem(15, "fade.jpg", "Fade" , "CAT13"));
        Items.add(new CatItem(16, "manbu.jpg", "Man Bun" , "CAT14"));
        Items.add(new CatItem(17, "pompader.jpg", "Pompadour" , "CAT15"));
        Items.add(new CatItem(18, "shortback.jpg", "Short Back and Side" , "CAT16"));
        Items.add(new CatItem(19, "Sideparted.jpg", "Side Part" , "CAT17"));
        Items.add(new CatItem(20, "topknot.jpg", "Top Knot" , "CAT18"));
        Items.add(new CatItem(21, "undercut.jpg", "Undercut" , "CAT19"));
    }

    /**
     * Scans Items in order and returns the first entry whose Id equals the argument, or null when
     * none does; for example 3 yields the entry built with "top", while 0 or 22 yields null.
     */
    public static CatItem GetbyId(int Id){
        CatItem itm = null;
        for(CatItem item : Items)
        {
            if(item.Id == Id)
            {
                itm=item;
                break;
            }
        }
        return itm;
    }

}
