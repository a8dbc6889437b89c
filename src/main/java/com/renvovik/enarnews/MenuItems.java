/*
 * Serializable holder for a menu entry's title and an integer flag, read through two getters.
 */
package com.renvovik.enarnews;

import java.io.Serializable;

public class MenuItems implements Serializable{

    private String title;
    private int flag;
    public MenuItems(String title){
        this.title = title;
        this.flag = flag;
    }

    public String getTitle() {
        return this.title;
    }
    public int getFlag() {
        return this.flag;
    }
}
