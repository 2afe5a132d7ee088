/*
 * Declares an empty public class with no fields or methods.
 */
package com.norlaro.overwork;

public class DataBindingInfo {
}
