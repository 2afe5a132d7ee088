package com.norlaro.module.overwork.model;

/**
 * Which tab of the month statistics page a fragment shows: the month's overtime list or the
 * month's pay.
 */
public enum OverworkStatisticsFlag {
    //月加班
    MONTH_OVERTIME,
    //月工资
    MONTH_PAYROLL
}
