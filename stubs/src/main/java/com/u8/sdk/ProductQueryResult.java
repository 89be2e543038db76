/*
 * Stand-in for the U8 channel SDK (sign-in and billing service), which no package registry
 * serves. Only the members that the app calls; see README.md.
 */
package com.u8.sdk;

public class ProductQueryResult {
}
