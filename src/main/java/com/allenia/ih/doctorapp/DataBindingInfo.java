/*
 * Empty public class with no members; it only declares a type in this package.
 */
package com.allenia.ih.doctorapp;

public class DataBindingInfo {
}
