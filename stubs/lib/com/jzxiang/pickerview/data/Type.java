package com.jzxiang.pickerview.data;

/**
 * Stand-in for the picker type of the jzxiang TimePickerDialog: which fields the picker shows.
 */
public enum Type {
    ALL,
    YEAR_MONTH_DAY
}
