package com.quarero.fawvw_after_sale.business.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a contact list: item type 1 is a letter header holding only the name, item type 2 a
 * contact with position, email and numbers.
 */
public class ContactBean implements MultiItemEntity {

    private int itemType;
    private String name;
    private String position;
    private String email;
    private String phone;
    private String mobile;

    public ContactBean(int itemType, String name, String position, String email, String phone, String mobile) {
        this.itemType = itemType;
        this.name = name;
        this.position = position;
        this.email = email;
        this.phone = phone;
        this.mobile = mobile;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }
}
