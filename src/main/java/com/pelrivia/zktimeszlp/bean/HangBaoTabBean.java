/*
 * Mutable holder for one tab's Id, Name, Title and Update values, with no logic beyond plain
 * getters and setters; because Id is a boxed Integer, getId returns null until setId is called.
 */
package com.pelrivia.zktimeszlp.bean;

public class HangBaoTabBean {
    private Integer Id;
    private String Name;
    private String Title;
    private String Update;

    public Integer getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }

    public String getUpdate() {
        return Update;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUpdate(String Update) {
        this.Update = Update;
    }
}
