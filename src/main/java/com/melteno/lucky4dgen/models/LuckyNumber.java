/*
 * A favourite number stored as text and persisted through the Sugar ORM record base.
 */
package com.melteno.lucky4dgen.models;

import com.orm.SugarRecord;

public class LuckyNumber extends SugarRecord {
    public String number;

    public LuckyNumber() {
    }

    public LuckyNumber(String number) {
        this.number = number;
    }
}
