/*
 * Empty type with no fields or methods, so its instances carry no data.
 */
package com.alsavo.user.home.domain;

public class OrderCommitInfo {
}
